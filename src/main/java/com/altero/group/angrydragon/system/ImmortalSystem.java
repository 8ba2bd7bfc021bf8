/*
 * Counts down spawn invulnerability held in Immortal components, using the world delta. When a
 * player's immortality runs out and its delay is not negative, the timer is refilled to
 * Immortal.IMM_PLAYER and the current time set to -1. Every player-side weapon listed by
 * LevelShare gets the same refill, so the player and its weapons stay in step. Entities of other
 * armor kinds only count down.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Health;
import com.altero.group.angrydragon.components.Immortal;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;

/**
 * xử lý kiếp vô địch lúc player hoặc enemy mới spawm ra
 */
public class ImmortalSystem extends EntityProcessingSystem {

	@Mapper private ComponentMapper<Armor> am;
	@Mapper private ComponentMapper<Health> hm;
	@Mapper private ComponentMapper<Immortal> im;

	/**
	 * Supplies the player's weapon entities when immortality is refilled.
	 */
	private LevelShare levelShared = null;

	public ImmortalSystem(LevelShare levelShared) {

		super(Aspect.getAspectForAll(Immortal.class,Transform.class));
		
		this.levelShared = levelShared;

	}

	@Override
	protected void process(Entity e) {
		
		Immortal imm = im.get(e);
		Armor am_ = am.getSafe(e);
		
		// The world delta, not the graphics delta, drives this timer.
		imm.decreaseTimeImmortal(world.getDelta());
		
		if(imm.isExpiredTimeImmortal() && imm.getTimeDelay() >= 0 ){
			// Armor is read without a null check here, so entities reaching this branch are
			// expected to have it.
			if(am_.getKind() == Armor.ArmorKind.PLAYER){
				imm.setTimeImmortal(Immortal.IMM_PLAYER);
				imm.setTimeCurrent(-1);
				
				// Weapons without an Immortal component are skipped.
				for (Entity p : levelShared.getReceiveEntity(U.PLAYER, Armor.ArmorKindSide.WEAPON_PLAYER)) {
					Immortal immPlayer = im.getSafe(p);
					if(immPlayer != null){
						immPlayer.setTimeImmortal(Immortal.IMM_PLAYER);
						immPlayer.setTimeCurrent(-1);
					}
				}
				
			}
		}

	}


}
