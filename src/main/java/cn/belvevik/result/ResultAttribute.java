package cn.belvevik.result;

/**
 * <b>Result特性数据</b>
 */
public class ResultAttribute {
}
