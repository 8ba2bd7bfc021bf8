/*
 * Plays one-shot sounds from SoundComponent entities through AudioManager's queue. For a
 * non-looping sound, each frame on which the component says it should play queues the sound. Its
 * play timer then drops by the frame delta. Looping sounds are neither played nor timed here.
 */
package com.altero.group.angrydragon.system;

import com.artemis.Aspect;
import com.artemis.ComponentMapper;
import com.artemis.Entity;
import com.artemis.annotations.Mapper;
import com.artemis.systems.EntityProcessingSystem;
import com.badlogic.gdx.Gdx;
import com.altero.group.angrydragon.components.Side;
import com.altero.group.angrydragon.components.SoundComponent;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.specific.EntityFactory;
import com.altero.group.common.AudioManager;

/**
 * phát âm thanh
 */
public class PlaySoundSystem extends EntityProcessingSystem {

	/**
	 * common
	 */
	@Mapper private ComponentMapper<Side> sidem;
	@Mapper private ComponentMapper<SoundComponent> sm;
	@Mapper private ComponentMapper<Transform> tm;
	private EntityFactory entityFactory;
	

	public PlaySoundSystem(EntityFactory entityFactory) {
		super(Aspect.getAspectForAll(Transform.class,SoundComponent.class));
		this.entityFactory = entityFactory;
	}

	@Override
	protected void process(Entity e) {
	
		float delta = Gdx.graphics.getDeltaTime();
		
		SoundComponent sound = sm.getSafe(e);
		
		if(!sound.isLoop()){
			if(sound.isPlaySound())
					{
					AudioManager.playSoundQueue(sound.getSound());
				}
			// Runs on every non-looping frame, including frames that queued the sound.
			sound.decreaTimePlay(delta);
		}
		
	}

}
