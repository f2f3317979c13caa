/*
 * Lists four screen states: Loading, Login, NoCollect and Normal.
 */
package com.bratanor.dudu.ui.collect;

public enum State {
    Loading,
    Login,
    NoCollect,
    Normal

}
