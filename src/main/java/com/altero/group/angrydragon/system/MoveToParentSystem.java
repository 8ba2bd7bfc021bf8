/*
 * Keeps child entities attached to the parent named in their ParentComponent. Each frame, a child
 * whose parent is still active is placed at the parent's position plus the component's offset. If
 * the parent is gone or inactive, a child with both Side and Armor clears its own children and is
 * unregistered through LevelShare. A child with neither is deleted from the world, and a child
 * with only one of the two is left where it is.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.ParentComponent;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.LevelShare;

/**
 * CUỐI CÙNG ATTACH CHILDREN VỚI PARENT
 */
public class MoveToParentSystem extends EntityProcessingSystem {

	/**
	 * cac components
	 */
	@Mapper private ComponentMapper<Armor> am;
	@Mapper private ComponentMapper<ParentComponent> cm;
	@Mapper private ComponentMapper<Side> sdm;
	@Mapper private ComponentMapper<Transform> tm;
	@Mapper private ComponentMapper<Weapon> wm;
	
	/**
	 * managers
	 */
	private LevelShare levelShared = null;
		
	/**
	 * CONSTRUCTOR
	 */
	public MoveToParentSystem(LevelShare levelShared) {
		
		// Only ParentComponent is required for membership, so Side and Armor may be absent.
		super(Aspect.getAspectForAll(ParentComponent.class));
		
		this.levelShared = levelShared;

	}

	@Override
	protected void process(Entity e) {

		ParentComponent pc = cm.get(e);
		if(pc != null){
			Transform tf = tm.getSafe(e);
			Side side = sdm.getSafe(e);
			Entity pe = pc.getParent();
			Armor am_ = am.getSafe(e);
			if(pe != null && pe.isActive()){
				final Transform parentTransform = tm.getSafe(pe);
				final float parentX = parentTransform.getX();
				final float parentY = parentTransform.getY();
				// A parent at (200, 100) with offset (-30, 10) places the child at (170, 110); the
				// offset is fixed and ignores the parent's angle.
				tf.setXY(parentX + pc.getX(), parentY + pc.getY());
			}else if(side != null && am_ != null ){			
				// Children are cleared first so they do not outlive the entity unregistered next.
				tf.removeChildrenAll(levelShared);
				levelShared.removeEntity(e, side.getSide(), am_.getKindSide());
			}else if (side == null && am_ == null){
				e.deleteFromWorld();
			}
		}	
	}
}
