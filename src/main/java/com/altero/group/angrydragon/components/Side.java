/*
 * Artemis component pairing an integer side with a Def object; both setters return this so calls
 * can be chained.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.altero.group.angrydragon.specific.Def;

public class Side extends Component {

    /**
     * Plain int with no range check here.
     */
    private int side = 0;
    private Def def;


    public Side(int side, Def def) {
        this.side = side;
        this.def = def;
    }

    public Def getDef() {
        return def;
    }

    public int getSide() {
        return side;
    }

    public Side setDef(Def def) {
        this.def = def;
        return this;
    }

    public Side setSide(int side) {
        this.side = side;
        return this;
    }

}
