/*
 * Ends entities whose Expire component reports expiry and spawns what follows them. Each frame,
 * process reads the entity's Expire and optional Armor. On expiry it unregisters the entity from
 * the shared LevelShare by side and armor side, then branches on the armor kind. A normal bullet
 * leaves a final bullet ahead of it, and a pet that differs from the currently selected pet is
 * replaced by the selected one at the same place. The Expire timer advances on every frame,
 * expired or not.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Expire;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.specific.Def;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;

/**
 * các thiết lập khi một lượt shoot kết thúc
 */
public class ExpireSystems extends EntityProcessingSystem{

	/**
	 * common
	 */
	@Mapper private ComponentMapper<Armor> am;
	@Mapper private ComponentMapper<Expire> exp;
	@Mapper private ComponentMapper<Transform> trm;
	@Mapper private ComponentMapper<Velocity> vm;
	/**
	 * manager,unique ,all 
	 */
	private LevelShare levelShared;
	private EntityFactory entityFactory;
	
	public ExpireSystems(LevelShare levelShared,EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(Transform.class,Expire.class));
		this.levelShared = levelShared;
		this.entityFactory = entityFactory;
	}

	@Override
	protected void process(Entity e) {
		float delta = Gdx.graphics.getDeltaTime();
		Expire expire = exp.getSafe(e);
		Armor am_ = am.getSafe(e);
		// Entities without Armor fall back to NONE, so neither spawn branch runs for them.
		Armor.ArmorKind kind =  Armor.ArmorKind.NONE ;
		if (am_ != null )
			kind = am_.getKind();
		
		if(expire.isExpire()){
			Transform trf = trm.getSafe(e);
			Velocity vc = vm.getSafe(e);
			if(e!=null){
				// This line reads Side and Armor straight from the entity, so an expiring entity
				// is expected to carry both.
				levelShared.removeEntity(e,e.getComponent(Side.class).getSide(), e.getComponent(Armor.class).getKindSide());
			}
			if(kind == Armor.ArmorKind.BULLET_NORMAL ){	
				// The final bullet is placed 60 velocity steps ahead of the current position and
				// created still, with zero velocity, on the player side. For example, position
				// (100, 50) with velocity (2, 0) gives (220, 50).
				entityFactory.createBulletNormalFinal(new Def(
						new Vector2(trf.getX()+vc.getX()*60,trf.getY()+vc.getY()*60), 
						new Vector2(0,0), 
						0, 
						U.PLAYER, 
						Armor.ArmorKind.BULLET_NORMAL_FINAL), 
						0);
			}else if(kind == Armor.ArmorKind.PET_PLAYER_ONE || kind == Armor.ArmorKind.PET_PLAYER_TWO
			   || kind == Armor.ArmorKind.PET_PLAYER_THREE){
				// respawn the selected pet when an expiring pet differs from it
				if(kind != Utils.getAmorKindPet() && G.config.isSelectedPetID() >= 0){
					// The replacement pet takes the power level configured for the selected pet ID
					// and its kind from Utils.getAmorKindPet. It starts at the expired pet's
					// position with a small rightward velocity and is tagged with that ID; a
					// negative selected ID spawns nothing.
					entityFactory.create(new Def(
							new Vector2(trf.getX(), trf.getY()), 
							new Vector2(0.2f,0), 
							G.config.getLevelPowerPets(G.config.isSelectedPetID()), 
							U.PLAYER,
							Utils.getAmorKindPet(),
							1,
							100).setID(G.config.isSelectedPetID()));
				}
			}
		}
	
		// Runs after the expiry check, so the timer also counts on the frame the entity expires.
		expire.increaseDelayTime(delta);
	}

}
