/*
 * Keeps a stack of scenes and moves them through loading, transitions, focus, input and disposal
 * by queueing step objects on a JChainRunner instead of acting at once. gotoScene and pushScene
 * queue a ChainShowScene, which on its turn adds further steps (wait for resources, transition in
 * or out, dispose, capture the screen); closeScene queues the reverse. update first advances the
 * runner, then updates and renders scenes, so queued changes take effect at the start of a frame.
 * Input reaches scenes through a private multiplexer placed first in the one supplied, holding the
 * active scene's processors ahead of a back-key handler. The allowBack flag blocks back handling
 * while any queued sequence is in progress.
 */
package com.s.m.future.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ScreenUtils;
import com.s.m.future.core.JChain;
import com.s.m.future.core.JChainRunner;
import com.s.m.future.input.JInputMultiplexer;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.utils.thirdparty.BlurUtils;

import java.util.ArrayList;

public class JSceneManager implements Disposable {
    /**
     * Checked before a scene's processors are attached: the manager's own handler, at most one
     * other entry and the new scene.
     */
    private final static int MAX_INPUT_PROCESSOR_IN_INPUT_MULTIPLEXER = 3;
    private final SpriteBatch spriteBatch;
    /**
     * Holds the longest frame step, not the value passed in: the constructor stores its
     * reciprocal, so passing 30 caps dt at about 0.033 seconds.
     */
    private final float maxDeltaTime;
    private final JInputMultiplexer inputMultiplexer;
    private final JChainRunner runner;
    private ArrayList<JScene> scenes;
    private JInputMultiplexer currentSceneInputMultiplexer;
    private boolean allowGotoScene;
    private boolean allowBack;
    private boolean useFastPushScene;
    private int fastPushSceneBlurLevel;
    private Color fastPushSceneColor;
    private OrthographicCamera fastPushSceneCamera;
    /**
     * One captured screen per scene pushed while fast push is on, in push order, drawn behind the
     * top scene instead of rendering the lower scenes.
     */
    private ArrayList<TextureRegion> fastScreens;

    public JSceneManager(float maxDeltaTime, JInputMultiplexer multiplexer, JScene startScene) {
        this(null, maxDeltaTime, multiplexer, startScene);
    }

    public JSceneManager(SpriteBatch spriteBatch, float maxDeltaTime, JInputMultiplexer multiplexer, JScene startScene) {
        this.spriteBatch = spriteBatch;
        this.maxDeltaTime = 1f / maxDeltaTime;
        this.inputMultiplexer = new JInputMultiplexer();
        // The manager's multiplexer goes ahead of the caller's processors, and the back handler is
        // its first entry; scene multiplexers are later added in front of that handler.
        multiplexer.addFirst(inputMultiplexer);
        this.inputMultiplexer.addFirst(new SceneManagerInputProcessor());
        this.runner = new JChainRunner();
        this.scenes = new ArrayList<JScene>();
        this.currentSceneInputMultiplexer = null;
        this.allowGotoScene = true;
        this.allowBack = true;
        this.useFastPushScene = true;
        this.fastPushSceneBlurLevel = 0;
        this.fastPushSceneColor = new Color(1f, 1f, 1f, 1f);
        this.fastPushSceneCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.fastPushSceneCamera.position.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 0);
        this.fastPushSceneCamera.update();
        this.fastScreens = new ArrayList<TextureRegion>();

        if (startScene != null) {
            gotoScene(startScene);
        }
    }

    private void disposeFastScreens() {
        for (TextureRegion screen : fastScreens) {
            screen.getTexture().dispose();
        }
        fastScreens.clear();
    }

    /**
     * Clears the scene's batch, bag and manager links and disposes it, then hands a
     * JSceneReturnResult's value to its handler, so the handler runs only after disposal.
     */
    private void disposeScene(JScene scene, boolean removeFromScenesList) {
        scene.spriteBatch = null;
        if (scene.bag != null) {
            scene.bag.dispose();
            scene.bag = null;
        }
        scene.dispose();
        scene.sceneManager = null;

        if (removeFromScenesList) {
            scenes.remove(scene);
        }

        if (scene instanceof JSceneReturnResult) {
            JSceneReturnResult returnResultScene = (JSceneReturnResult) scene;
            if (returnResultScene.resultHandler != null) {
                returnResultScene.resultHandler.handleSceneResult(returnResultScene.getSceneResult());
            }
        }
    }

    private void disposeScenes() {
        // Runs from the top down with removal off, so indices stay valid; the list is cleared
        // afterwards in one step.
        for (int i = scenes.size() - 1; i >= 0; i--) {
            disposeScene(scenes.get(i), false);
        }
        scenes.clear();
    }

    /**
     * Disposes every other scene from the top down, then leaves the list holding only the kept
     * scene.
     */
    private void disposeScenesExcept(JScene scene) {
        for (int i = scenes.size() - 1; i >= 0; i--) {
            JScene currentScene = scenes.get(i);
            if (currentScene != scene) {
                disposeScene(currentScene, false);
            }
        }
        scenes.clear();
        scenes.add(scene);
    }

    private void removeCurrentSceneInputMultiplexer() {
        if (currentSceneInputMultiplexer != null) {
            inputMultiplexer.remove(currentSceneInputMultiplexer);
            currentSceneInputMultiplexer = null;
        }
    }

    /**
     * Only queues the close; the scene stays in the list until its dispose step runs.
     */
    void closeScene(JScene scene) {
        runner.add(new ChainCloseScene(scene));
    }

    public boolean containsScene(JScene scene) {
        return scenes.indexOf(scene) != -1;
    }

    public boolean containsSceneOfClass(Class<? extends JScene> sceneClass) {
        int size = scenes.size();
        for (int i = 0; i < size; i++) {
            // Matches the exact class only, so a subclass of sceneClass does not count.
            if (scenes.get(i).getClass() == sceneClass) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        inputMultiplexer.clear();
        disposeScenes();
        runner.dispose();
        disposeFastScreens();
    }

    public void gotoScene(JScene scene) {
        if (!allowGotoScene) {
            throw new RuntimeException("Can not goto scene, it is not allowed by this scene manager");
        }
        // The manager link is set now, while the scene is shown only when the queued step runs; a
        // disallowed goto throws before anything is queued.
        scene.sceneManager = this;
        runner.add(new ChainShowScene(scene, false));
    }

    public boolean isAllowGotoScene() {
        return allowGotoScene;
    }

    public boolean isSceneTopMost(JScene scene) {
        // An empty list also yields true, because indexOf gives -1 and size() - 1 is -1.
        return scenes.indexOf(scene) == scenes.size() - 1;
    }

    public void pause() {
        // Every scene is paused from the top down; only the topmost also loses focus.
        for (int i = scenes.size() - 1; i >= 0; i--) {
            scenes.get(i).pause();
        }
        if (scenes.size() > 0) {
            scenes.get(scenes.size() - 1).lostFocus();
        }
    }

    public void pushScene(JScene leftScene) {
        leftScene.sceneManager = this;
        runner.add(new ChainShowScene(leftScene, true));
    }

    public <T> void pushSceneReturnResult(JSceneReturnResult<T> leftScene, JSceneResultHandler<T> returnResultScene) {
        // The handler is stored before the push is queued, so disposeScene can pass it the result
        // when this scene closes.
        leftScene.resultHandler = returnResultScene;
        pushScene(leftScene);
    }

    public void resume() {
        for (int i = scenes.size() - 1; i >= 0; i--) {
            scenes.get(i).resume();
        }
        if (scenes.size() > 0) {
            scenes.get(scenes.size() - 1).focus();
        }
    }

    public void setAllowGotoScene(boolean allowGotoScene) {
        this.allowGotoScene = allowGotoScene;
    }

    public void setFastPushSceneBlurLevel(int fastPushSceneBlurLevel) {
        this.fastPushSceneBlurLevel = fastPushSceneBlurLevel;
    }

    public void setFastPushSceneColor(float gray) {
        fastPushSceneColor.set(gray, gray, gray, 1f);
    }

    public void setFastPushSceneColor(float r, float g, float b, float a) {
        fastPushSceneColor.set(r, g, b, a);
    }

    public void setFastPushSceneColor(Color color) {
        fastPushSceneColor.set(color);
    }

    public void setUseFastPushScene(boolean useFastPushScene) {
        this.useFastPushScene = useFastPushScene;

        // Turning fast push off frees the captured textures at once.
        if (!this.useFastPushScene) {
            disposeFastScreens();
        }
    }

    public void update() {
        float dt = Gdx.graphics.getDeltaTime();
        if (dt > maxDeltaTime) {
            dt = maxDeltaTime;
        }

        // The runner goes first, so steps queued since the last frame (adding, removing or
        // transitioning scenes) apply before scenes update.
        runner.update(dt);
        int size = scenes.size();
        for (int i = 0; i < size; i++) {
            JScene scene = scenes.get(i);
            // The topmost scene always updates; a covered scene updates only if
            // isUpdateWhenLostFocus returns true.
            if (i == scenes.size() - 1 ||
                    i < scenes.size() - 1 && scene.isUpdateWhenLostFocus()) {
                scene.update(dt);
            }
        }

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        if (useFastPushScene) {
            // Needs a scene under the top one and at least one capture; the newest capture is
            // stretched over the whole screen as the background.
            if (scenes.size() > 1 && fastScreens.size() > 0) {
                spriteBatch.setProjectionMatrix(fastPushSceneCamera.combined);
                spriteBatch.setColor(fastPushSceneColor);
                spriteBatch.begin();
                spriteBatch.draw(fastScreens.get(fastScreens.size() - 1), 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
                // Level 1 softens the capture by drawing two more copies at half color, including
                // alpha, offset by 2 pixels each way at the region's own size; doubling the color
                // afterwards restores it.
                if (fastPushSceneBlurLevel == 1) {
                    fastPushSceneColor.mul(0.5f);
                    spriteBatch.setColor(fastPushSceneColor);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    spriteBatch.draw(fastScreens.get(fastScreens.size() - 1), 2, 2);
                    spriteBatch.draw(fastScreens.get(fastScreens.size() - 1), -2, -2);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    fastPushSceneColor.mul(2f);
                }
                spriteBatch.end();
                spriteBatch.setColor(Color.WHITE);
            }
            // In fast mode only the topmost scene renders over the capture; otherwise every scene
            // renders from the bottom up.
            if (scenes.size() > 0) {
                scenes.get(scenes.size() - 1).render();
            }
        } else {
            int size2 = scenes.size();
            for (int i = 0; i < size2; i++) {
                scenes.get(i).render();
            }
        }
    }

    private class ChainAllowBack extends JChain {
        @Override
        protected boolean run() {
            // Added as the last step of each show or close sequence, re-enabling back handling
            // once everything before it has finished.
            allowBack = true;
            return true;
        }
    }

    private class ChainCaptureScreen extends JChain {
        @Override
        protected boolean run() {
            // Levels 0 and 1 keep the raw framebuffer; higher levels read it into a pixmap and
            // blur it with the shown quarter-size arguments. Because update advances the runner
            // before its clear, the capture reads the framebuffer as it stands before this frame's
            // clear.
            if (fastPushSceneBlurLevel <= 1) {
                fastScreens.add(ScreenUtils.getFrameBufferTexture());
            } else {
                int w = Gdx.graphics.getWidth();
                int h = Gdx.graphics.getHeight();
                Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, w, h);
                Pixmap blurred = BlurUtils.blur(pixmap, 0, 0, w, h, 0, 0, w / 4, h / 4, 2, 2, false);

                Texture texture = new Texture(blurred);
                pixmap.dispose();
                blurred.dispose();

                // The negative height flips the region vertically when it is drawn.
                fastScreens.add(new TextureRegion(texture, 0, texture.getHeight(),
                        texture.getWidth(), -texture.getHeight()));
            }
            return true;
        }
    }

    private class ChainCloseScene extends JChain {
        private final JScene scene;

        private ChainCloseScene(JScene scene) {
            super();
            this.scene = scene;
        }

        @Override
        protected boolean run() {
            // Back is blocked and the current input detached until the closing steps end with
            // ChainAllowBack.
            allowBack = false;
            removeCurrentSceneInputMultiplexer();

            addChain(new ChainTransitionOut(this.scene));
            addChain(new ChainDispose().one(this.scene));

            int index = scenes.indexOf(this.scene);
            if (index != -1) {
                if (fastScreens.size() > 0) {
                    // Maps the scene's list position to its capture. With scenes [A, B, C] and
                    // captures for B and C, closing C gives 2 - (3 - 2) = 1 and closing B gives 2
                    // - (3 - 1) = 0.
                    addChain(new ChainRemoveCaptureScreen(fastScreens.size() - (scenes.size() - index)));
                }
            }

            // Checked now, while the closing scene is still in the list; only when it is on top
            // does the scene exposed by the close get focus and input back.
            if (isSceneTopMost(this.scene)) {
                addChain(new JChain() {
                    @Override
                    protected boolean run() {
                        if (scenes.size() > 0) {
                            JScene scene = scenes.get(scenes.size() - 1);
                            scene.focus();
                            inputMultiplexer.addFirst(scene.inputMultiplexer);
                            currentSceneInputMultiplexer = scene.inputMultiplexer;
                        }

                        return true;
                    }
                });
            }

            addChain(new ChainAllowBack());

            return true;
        }
    }

    private class ChainDispose extends JChain {
        private JScene scene;
        private boolean allExcept = false;

        /**
         * Mode that disposes every scene but the given one.
         */
        private ChainDispose allExcept(JScene exceptThis) {
            scene = exceptThis;
            allExcept = true;
            return this;
        }

        private ChainDispose one(JScene disposeThis) {
            scene = disposeThis;
            allExcept = false;
            return this;
        }

        @Override
        protected boolean run() {
            // With no scene set, whichever mode was chosen, every scene is disposed.
            if (allExcept && scene != null) {
                disposeScenesExcept(scene);
            }
            else if (scene != null) {
                disposeScene(scene, true);
            }
            else {
                disposeScenes();
            }

            return true;
        }
    }

    private class ChainDisposeFastScreens extends JChain {
        @Override
        protected boolean run() {
            disposeFastScreens();
            return true;
        }
    }

    private class ChainRemoveCaptureScreen extends JChain {
        private final int index;

        public ChainRemoveCaptureScreen(int index) {
            this.index = index;
        }

        @Override
        protected boolean run() {
            // A step of -1 or an empty list leaves the captures untouched.
            if (fastScreens.size() > 0 && index != -1) {
                fastScreens.remove(index).getTexture().dispose();
            }

            return true;
        }
    }

    private class ChainShowScene extends JChain {
        private final JScene scene;
        private final boolean push;

        private ChainShowScene(JScene scene, boolean push) {
            super();
            this.scene = scene;
            this.push = push;
        }

        @Override
        protected boolean run() {
            // Resources and additional loading start at once; the steps added below wait for them
            // to finish.
            allowBack = false;

            // Get loading scene and create bag for scene
            JLoadingScene loadingScene = scene.requireLoadingScene();
            if (loadingScene != null) {
                loadingScene.spriteBatch = spriteBatch;
                loadingScene.sceneToLoad = scene;
                loadingScene.bag = loadingScene.requireResources();
            }
            scene.spriteBatch = spriteBatch;
            scene.bag = scene.requireResources();
            scene.requireAdditional(true);

            // Remove current scene input multiplexer
            removeCurrentSceneInputMultiplexer();

            // Current scene loses focus on push, transitions out otherwise
            if (push) {
                // A push keeps the previous top scene in the list, only taking its focus; a goto
                // transitions it out and disposes it later.
                if (scenes.size() > 0) {
                    JScene scene = scenes.get(scenes.size() - 1);
                    scene.lostFocus();
                }
            }
            else if (scenes.size() > 0) {
                JScene scene = scenes.get(scenes.size() - 1);
                addChain(new ChainTransitionOut(scene));
            }

            // Loading scene
            if (loadingScene != null) {
                if (loadingScene.bag != null) {
                    addChain(new ChainWaitForResources(loadingScene.bag));
                }
                // The loading scene shows only after its own bag has finished loading.
                addChain(new ChainTransitionIn(loadingScene));
            }

            // Wait for scene resources
            if (scene.bag != null) {
                addChain(new ChainWaitForResources(scene.bag));
            }
            // Polled until requireAdditional(false) reports 1 or more, after the scene's bag is
            // loaded.
            addChain(new ChainWaitForAdditional(scene));

            // Loading scene transition out
            if (loadingScene != null) {
                // The loading scene stays up until it allows the main scene, then transitions out.
                addChain(new ChainWaitForLoadingSceneAllowToShowMainScene(loadingScene));
                addChain(new ChainTransitionOut(loadingScene));
            }

            // Create fast screen buffer
            if (push && useFastPushScene) {
                // The capture comes before the new scene transitions in, so it reads a frame
                // without the new scene.
                addChain(new ChainCaptureScreen());
            }

            // Create scene and transition in
            addChain(new ChainTransitionIn(scene));
            if (!push) {
                // A goto disposes every other scene, the loading scene included, and drops all
                // captures; a push disposes only the loading scene.
                addChain(new ChainDispose().allExcept(scene));
            }
            else if (loadingScene != null) {
                addChain(new ChainDispose().one(loadingScene));
            }

            if (!push) {
                addChain(new ChainDisposeFastScreens());
            }
            addChain(new ChainAllowBack());

            return true;
        }
    }

    private class ChainTransitionIn extends JChain {
        private final JScene scene;
        private boolean called;

        private ChainTransitionIn(JScene scene) {
            super();
            this.scene = scene;
            this.called = false;
        }

        @Override
        protected boolean run() {
            boolean finished = true;

            // The first run creates, focuses and lists the scene, so it renders and updates during
            // its transition; a positive delay returns false and defers the rest.
            if (!called) {
                scene.create();
                scene.focus();
                delay = scene.transitionIn();
                scenes.add(scene);
                called = true;

                if (delay > 0) {
                    return false;
                }
            }

            // Throws when three or more processors are already present.
            if (inputMultiplexer.size() > MAX_INPUT_PROCESSOR_IN_INPUT_MULTIPLEXER - 1) {
                throw new RuntimeException("Wrong amount of input processors in scene manager");
            }

            // Input is attached only after the transition delay, so the scene gets no input while
            // transitioning in.
            inputMultiplexer.addFirst(scene.inputMultiplexer);
            currentSceneInputMultiplexer = scene.inputMultiplexer;

            return finished;
        }
    }

    private class ChainTransitionOut extends JChain {
        private final JScene scene;
        private boolean called;

        private ChainTransitionOut(JScene scene) {
            super();
            this.scene = scene;
            this.called = false;
        }

        @Override
        protected boolean run() {
            boolean finished = true;

            // transitionOut is called only once; a positive delay makes the first run report
            // unfinished, and the next run finishes. The scene stays listed until a separate
            // dispose step.
            if (!called) {
                delay = scene.transitionOut();
                called = true;
                if (delay > 0) finished = false;
            }

            return finished;
        }
    }

    private class ChainWaitForAdditional extends JChain {
        private final JScene scene;

        private ChainWaitForAdditional(JScene scene) {
            super();
            this.scene = scene;
        }

        @Override
        protected boolean run() {
            return scene.requireAdditional(false) >= 1f;
        }
    }

    private class ChainWaitForLoadingSceneAllowToShowMainScene extends JChain {
        private final JLoadingScene loadingScene;

        private ChainWaitForLoadingSceneAllowToShowMainScene(JLoadingScene loadingScene) {
            super();
            this.loadingScene = loadingScene;
        }

        @Override
        protected boolean run() {
            boolean finish = loadingScene.isAllowedToShowMainScene();
            if (finish) {
                // The loading scene's input is detached before the main scene attaches its own,
                // which keeps the processor count within the limit.
                removeCurrentSceneInputMultiplexer();
            }
            return finish;
        }
    }

    private class ChainWaitForResources extends JChain {
        private final JResourceBag bag;

        private ChainWaitForResources(JResourceBag bag) {
            super();
            this.bag = bag;
        }

        @Override
        protected boolean run() {
            // Polled on each runner update until the bag reports true.
            return bag.update();
        }
    }

    private class SceneManagerInputProcessor implements InputProcessor {
        @Override
        public boolean keyDown(int keycode) {
            return false;
        }

        @Override
        public boolean keyTyped(char character) {
            return false;
        }

        @Override
        public boolean keyUp(int keycode) {
            // Back or Escape is offered to scenes from the top down until one handles it;
            // unhandled returns false so later processors see it, and while back is blocked the
            // key is consumed.
            if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                if (allowBack) {
                    for (int i = scenes.size() - 1; i >= 0; i--) {
                        JScene scene = scenes.get(i);
                        if (scene.back()) {
                            return true;
                        }
                    }
                    return false;
                }
                else {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean mouseMoved(int screenX, int screenY) {
            return false;
        }

        @Override
        public boolean scrolled(int amount) {
            return false;
        }

        @Override
        public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            return false;
        }

        @Override
        public boolean touchDragged(int screenX, int screenY, int pointer) {
            return false;
        }

        @Override
        public boolean touchUp(int screenX, int screenY, int pointer, int button) {
            return false;
        }
    }
}
