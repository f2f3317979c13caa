/*
 * Attaches the account listener while the app is in the foreground and detaches it in the
 * background. While the app is in the background, account changes never reach
 * AccountStatusMonitor.
 */
package com.bratanor.dudu.base;

import com.bratanor.uilib.UiLibApplication;

public class ForegroundMonitor implements Foreground.Listener {
  
  
  private ForegroundMonitor() {

  }
  
  public static ForegroundMonitor instance() {
    return SingletonHolder.instance;
  }
  
  @Override
  public void onBecameForeground() {
    // Uses the same singleton that onBecameBackground removes, so each add has a matching remove.
    UiLibApplication.instance().accountService().addListener(AccountStatusMonitor.instance());
  }
  
  @Override
  public void onBecameBackground() {
    UiLibApplication.instance().accountService().removeListener(AccountStatusMonitor.instance());
  }
  
  private static class SingletonHolder {
    public static ForegroundMonitor instance = new ForegroundMonitor();
  }
}
