/*
 * Plain record of a minBorn value, six ch fields and sumch.
 */
package com.cytaro.pyxidis;

public class recBornRow {

	int minBorn;
	int ch0, ch1, ch2, ch3, ch4, ch5, sumch;

}
