/*
 * Waits for an entity's current animation to finish, then switches it to idle. It also removes
 * SequenAnim so the entity drops out of this system. InitBossSystem attaches SequenAnim to a lava
 * boss when its entry phase ends.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.SequenAnim;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Visual;

/**
 * control sequen animation ..
 */
public class SequenAnimSystem extends EntityProcessingSystem {

	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Visual> visulm;
	
	public SequenAnimSystem() {
		super(Aspect.getAspectForAll(Transform.class,Visual.class,
				SequenAnim.class));
	}

	@Override
	protected void process(Entity e) {
		
		Visual visual = visulm.getSafe(e);
		
		// Checked every frame until the animator reports the current play finished.
		if(visual.animator().isCurrentPlayFinish()){
			visual.animator().helperPlayIdle(1);   /// for use in bossInitSys
			e.removeComponent(SequenAnim.class);
			// changedInWorld applies the removal, so the idle switch happens once.
			e.changedInWorld();
		}
	}

}
