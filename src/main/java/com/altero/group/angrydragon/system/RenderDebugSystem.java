/*
 * Draws collision boxes as outlines for debugging. The system tracks matching entities itself, in
 * a linked list kept by inserted and removed, and does nothing in process. It draws only when
 * renderDebug is called, so the caller chooses when the outlines appear.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.altero.group.angrydragon.components.Collision;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.common.G;

import java.util.LinkedList;

/**
 * @brief render collision shape2d
 */
public class RenderDebugSystem extends EntityProcessingSystem {

	/**
	 * components
	 */
	@Mapper private ComponentMapper<Collision> rm;
	@Mapper private ComponentMapper<Transform> tm;
		
	/**
	 * CONSTRUCTOR
	 */
	public RenderDebugSystem() {
		// Entities need both Collision and Transform to be tracked.
		super(Aspect.getAspectForAll(Collision.class, Transform.class));
	}
	@Override
	protected void inserted(Entity e) {
		// The list mirrors system membership: added on insert, dropped on removal.
		renderDebug.add(e);
	}

	@Override
	protected void process(Entity e) {
	}
	
	@Override
	protected void removed(Entity e) {
		renderDebug.remove(e);
	}
	
	/**
	 * A separate list lets renderDebug iterate outside the world's processing pass.
	 */
	private LinkedList<Entity> renderDebug = new LinkedList<Entity>();

	public void renderDebug(){

		for(Entity e : renderDebug){

			Transform tf = tm.getSafe(e);
			Collision collision = rm.get(e);
			if(collision != null){

				G.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				// The box is centred on the transform and rotates about its own centre. A 40 by 20
				// box at (100, 100) starts at (80, 90) and pivots 20 and 10 from that corner. The
				// angle is converted from radians to degrees because ShapeRenderer takes degrees.
				G.shapeRenderer.rect(
						tf.getX()-collision.getWidth()/2, tf.getY()-collision.getHeight()/2,
						collision.getWidth(), collision.getHeight(),
						collision.getWidth()/2, collision.getHeight()/2,
						(float) Math.toDegrees(tf.getAngle()));
			}

			G.shapeRenderer.end();
		}
	}
}
