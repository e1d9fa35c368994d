/*
 * Contract for producing successive sequence values, as Long or String.
 */
package cn.belvevik.commons.incrementer;

public interface SequenceGenerator {

	Long nextValue();

	String nextStringValue(int paddingLength);
}
