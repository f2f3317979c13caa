// Stand-in for the Alibaba Baichuan login SDK (not served by any registry): only the members the app calls.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
}
