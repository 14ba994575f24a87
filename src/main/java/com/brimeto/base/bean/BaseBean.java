package com.brimeto.base.bean;

/**
 * 标识list的基础bean
 **/
public interface BaseBean {
}
