package com.peltara.servicemodule.listener;

/**
 * 与页面有关的重新加载监听
 */
public interface RetryLoadListener {
  /**
   * 重新加载
   */
  void retryLoad();
}
