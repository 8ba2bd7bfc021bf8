/*
 * Artemis component carrying an integer layer value, with named constants ranging from
 * BOSS_BEHIND_GROUND at -20 up to UI at 200.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class RenderLayer extends Component {

    public static final int CRATER = 0;
    public static final int GROUND = -10;
    public static final int BOSS_BEHIND_GROUND = -20;
    public static final int ITEM = 120;
    public static final int BULLET = 150;
    public static final int PLAYER = 100;
    public static final int BOSS = 60;
    public static final int ENEMY = 80;
    public static final int UI = 200;
    /**
     * Any int is accepted, not only the named constants.
     */
    public int layer = 0;

    public RenderLayer(int layer) {
        this.layer = layer;
    }
}
