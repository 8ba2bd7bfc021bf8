/*
 * Artemis component with a single public speed value, defaulting to 10.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class Touch extends Component {

    public int speed = 10;
}
