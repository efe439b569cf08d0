package com.ixrenex.labible.notifier

/**
 * 需要传递给通知样式使用的数据
 */
interface IBibleWrapperBean
