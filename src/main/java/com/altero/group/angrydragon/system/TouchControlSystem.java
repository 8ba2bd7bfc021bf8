/*
 * Moves TouchControl entities by a shared input axis. ASIX_X and ASIX_Y are static and set from
 * outside, and every processed entity reads them. Each frame it shifts its position by axis times
 * its speed, without the frame delta or its Velocity. For example, axis (0.5, -1) at speed 8 moves
 * the entity by (4, -8) each frame.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.TouchControl;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;

public class TouchControlSystem extends EntityProcessingSystem {
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<TouchControl> touchm;
	@Mapper private ComponentMapper<Velocity> vm;
	
	/**
	 * statics input , from screen 2d .
	 */
	public static float ASIX_X =0f;
	public static float ASIX_Y =0f;

	public TouchControlSystem() {
		// Velocity is needed for membership, but the movement does not read it.
		super(Aspect.getAspectForAll(TouchControl.class,Velocity.class,Transform.class));
	}

	@Override
	protected void process(Entity e) {
		Transform trf = tm.getSafe(e);
		TouchControl touch = touchm.getSafe(e);
		if(trf != null){
			// No delta scaling, so the distance covered per second follows the frame rate.
			trf.setXY(trf.getX() + ASIX_X*touch.speed, trf.getY()+ ASIX_Y * touch.speed);
		}
	}
}
