/*
 * Applies a temporary speed reduction held in a Lower component. On the first frame it saves the
 * real speed and multiplies speed by the lower percentage, so speed 10 at 0.5 becomes 5. When the
 * Lower expires, it restores the saved 10, removes the component and lets the entity leave this
 * system. For player-side entities the percentage is also published to LevelShare while it lasts
 * and reset to 1 afterwards.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Lower;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.angrydragon.components.Weapon;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.angrydragon.specific.LevelShare;
import com.altero.group.angrydragon.specific.U;

/**
 * làm chậm linh hoạt vận tốc 
 */
public class LowerSystems extends EntityProcessingSystem{

	/**
	 * common 
	 */
	@Mapper private ComponentMapper<Armor> am;
	@Mapper private ComponentMapper<Lower> lowerm;
	@Mapper private ComponentMapper<Side> sidem;
    @Mapper private ComponentMapper<Transform> trm;
    @Mapper private ComponentMapper<Velocity> vm;
    @Mapper private ComponentMapper<Weapon> wpm;
    //manager unique all(none)
    private LevelShare levelShared;
	private EntityFactory entityFactory;

	public LowerSystems(LevelShare levelShared,EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(Transform.class, Lower.class));
		this.levelShared = levelShared;
		this.entityFactory = entityFactory;
	}

	@Override
	protected void process(Entity e) {
		
		float delta = Gdx.graphics.getDeltaTime();
		
		Transform tm = trm.getSafe(e);
		Side side = sidem.getSafe(e);
		Velocity velo = vm.getSafe(e);
		Lower lower = lowerm.getSafe(e);
		
		// The init flag applies the slowdown once; if it were not cleared, speed would shrink
		// again every frame.
		if(lower.isInitLow()){
			if(side.getSide() == U.PLAYER)
				levelShared.setlowerSpeedPercent(lower.getLowerSpeedPercent());
			// Saving speed before scaling lets the expiry branch restore it exactly, whatever the
			// percentage was.
			lower.setSpeedTruth(velo.getSpeed());
			velo.setSpeed(velo.getSpeed() * lower.getLowerSpeedPercent());
			lower.setInitLow(false);
		}
		// If the Lower is already expired on its first frame, both branches run: speed is scaled
		// and then restored at once.
		if(lower.expiredLower()){
			if(side.getSide() == U.PLAYER)
				levelShared.setlowerSpeedPercent(1f);
			velo.setSpeed(lower.getSpeedTruTh());
			e.removeComponent(Lower.class);
			e.changedInWorld();
		}
		
		// Still runs on the removal frame through the local reference.
		lower.decreateTime(delta);
	}

}
