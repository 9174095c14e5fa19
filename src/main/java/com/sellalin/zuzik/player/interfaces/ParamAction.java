/*
 * Callback that receives a single value of the given type.
 */
package com.sellalin.zuzik.player.interfaces;

public interface ParamAction<Param> {

    void execute(Param param);

}
