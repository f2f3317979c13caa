/*
 * Keeps the device service's user group in line with the logged-in account. When the account
 * service reports a change and a user is logged in, it passes that user's group to
 * changeUserGroup. Logout changes and profile changes leave the group as it is.
 */
package com.bratanor.dudu.base;

import com.peltara.servicemodule.account.lisener.IAccountListener;
import com.peltara.servicemodule.account.lisener.IAccountService;
import com.bratanor.dudu.bean.User;
import com.bratanor.uilib.UiLibApplication;

public class AccountStatusMonitor implements IAccountListener<User> {
  
  
  /**
   * The constructor is private, so instance() is the only way to get this object.
   */
  private AccountStatusMonitor() {
  
  }
  
  public static AccountStatusMonitor instance() {
    return SingletonHolder.instance;
  }
  
  @Override
  public void onAccountChanged(IAccountService<User> accountService, User loginSuccessUser) {
    updateUserGroup(accountService);
  }
  
  private void updateUserGroup(IAccountService<User> accountService) {
    // Runs only while logged in, because accountService.user() is read only inside this check.
    if (accountService.isLogin()){
      UiLibApplication.instance().deviceService().changeUserGroup(
          UiLibApplication.instance(), accountService.user().getUserGroup());
    }
  }
  
  @Override
  public void onProfileChanged(IAccountService accountService) {
  
  }
  
  /**
   * The holder class is loaded on the first instance() call, so the monitor is created lazily and
   * only once, thread-safely.
   */
  private static class SingletonHolder {
    public static AccountStatusMonitor instance = new AccountStatusMonitor();
  }
}
