/*
 * Moves Touch entities by its own static axis pair, which is set from outside, so they can be
 * driven apart from TouchControl entities. Each frame a member shifts by axis times its speed,
 * with no delta and no Velocity read. Axis (1, 0) at speed 3 moves it 3 to the right each frame.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Touch;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class TouchSystem extends EntityProcessingSystem{
	
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Touch> touchm;
	@Mapper private ComponentMapper<Velocity> vm;
	/**
	 * statics input , from screen 2d .
	 */
	public static float ASIX_X =0f;
	public static float ASIX_Y =0f;

	public TouchSystem() {
		// Velocity is needed for membership, but the movement does not read it.
		super(Aspect.getAspectForAll(Touch.class,Velocity.class,Transform.class));
	}

	@Override
	protected void process(Entity e) {

		Transform trf = tm.getSafe(e);
		Touch touch = touchm.getSafe(e);
		if(trf != null){
			// The touch speed scales the shared axis for this entity alone.
			trf.setXY(trf.getX() + ASIX_X*touch.speed, trf.getY()+ ASIX_Y * touch.speed);
		}
		

	}

}
