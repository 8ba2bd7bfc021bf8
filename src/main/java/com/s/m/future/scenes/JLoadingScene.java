/*
 * Base for a scene shown while another scene's resources load; it reports combined progress and
 * never asks for extra resources or a loading scene of its own.
 */
package com.s.m.future.scenes;

/**
 * A loading scene that display while loading others scene's resources
 * 
 *
 */
public abstract class JLoadingScene extends JScene {

    JScene sceneToLoad;

    @Override
    public boolean back() {
        return true;
    }

    /**
     * When the target still needs extra work, its ratio and the bag's are averaged, e.g. 0.5 and
     * 1.0 give 0.75; sceneToLoad must be set first.
     */
    public final float getLoadRatio() {
        final float THRESHOLD = 1;
        float loadingSceneRequire = sceneToLoad.requireAdditional(false);
        if (loadingSceneRequire < THRESHOLD) {
            return (loadingSceneRequire + sceneToLoad.bag.getLoadRatio()) / 2;
        }
        return sceneToLoad.bag.getLoadRatio();

    }

    @Override
    public final float requireAdditional(boolean checkOnly) {
        return 1;
    }

    @Override
    public final JLoadingScene requireLoadingScene() {
        return null;
    }
    
    public boolean isAllowedToShowMainScene(){
    	return true;
    }
}
