/*
 * Generic one-way conversion from one type to another.
 */
package com.sellalin.zuzik.player.interfaces;

public interface Transformation<From, To> {

    To transform(From from);

}
