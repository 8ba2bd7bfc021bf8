/*
 * A one-second countdown: decreaseTimeDelay lowers it, and isDelay stays true while time remains.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;

public class AddCoin extends Component {

	float timeDelay = 1f;
	
	public void decreaseTimeDelay(float delta){
		timeDelay -= delta;
	}

	public boolean isDelay(){
		return timeDelay > 0;
	}
}
