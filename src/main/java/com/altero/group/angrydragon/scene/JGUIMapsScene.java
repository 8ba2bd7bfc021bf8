/*
 * Builds and runs a scrollable level-selection map from a Tiled map, drawn by a tile renderer and
 * a world stage that share one zoomable camera, with a separate fixed-camera stage for the back
 * button. create() loads the atlases listed in requireResources, sets up both stages, registers
 * four particle effects and then calls createContent, which reads the map's "level" and "effect"
 * object layers to place level markers and animated decorations and to position the camera. Each
 * reached level's marker opens the upgrade scene, whose callback returns to a new map scene.
 * update() and render() then drive the stages, the camera gestures, the effects and the tutorial
 * every frame.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.AnimatedSprite;
import com.altero.group.common.AudioManager;
import com.altero.group.common.CameraControling;
import com.altero.group.common.G;
import com.altero.group.common.Helper;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JLoadingScene;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

public class JGUIMapsScene extends JScene {
    /**
     * Loaded from the resource bag in createContent and released in dispose.
     */
    private TiledMap map;
    private OrthogonalTiledMapRenderer renderer ;
    /**
     * World stage; it uses the same camera as the tile renderer, so markers scroll and zoom with
     * the map.
     */
    private Stage stage;
    private OrthographicCamera camera;
    /**
     * HUD stage with its own camera, so its contents stay fixed on screen while the map moves.
     */
    private Stage stageHub;

    private R.ButtonAtlas buttonAtlas = null;
    private R.MapAtlas mapAtlas = null;
    /**
     * Pixel size of the map, taken from its first layer and passed to CameraControling as its
     * bounds.
     */
    private float mapWidth =0;
    private float mapHeight = 0;
    private CameraControling cameraControling;
    private Group group;

    private void createButton() {
        Button button = G.uiFactory.createButton(buttonAtlas.buttonBack[0], buttonAtlas.buttonBack[1], new Runnable() {
            @Override
            public void run() {
                back();
            }
        });

        // Places the button 10 px from the left and 10 px below the top of the 640-high HUD, e.g.
        // an 80 px button gets y = 550.
        button.setPosition(10, 640 - (button.getHeight() + 10));

        stageHub.addActor(button);
    }
    /**
     * Needs mapAtlas, camera and stage from create(), and the "menu" particle already registered,
     * because fire objects play it.
     */
    private void createContent() {
        map = (TiledMap) bag.get(G.r.txmMap);
        renderer = new OrthogonalTiledMapRenderer(map);
        // The first layer must be a tile layer; its tile size times its tile count gives the map
        // size, e.g. 32 px tiles in 60 rows give a height of 1920.
        TiledMapTileLayer camLayer = (TiledMapTileLayer) map.getLayers().get(0);
        mapHeight = camLayer.getTileHeight() * camLayer.getHeight();
        mapWidth = camLayer.getTileWidth() * camLayer.getWidth();

        // The locked point image's size is used as the size of every level group, so all markers
        // share one box.
        int width = mapAtlas.point[0].getRegionWidth();
        int height = mapAtlas.point[0].getRegionHeight();
        float posX = 0f;
        float posY = 0f;

        for (final MapObject object : map.getLayers().get("level").getObjects()) {
            if (object instanceof RectangleMapObject) {
                RectangleMapObject rect = (RectangleMapObject) object;
                if (rect.getName().equals("level")) {
                    float x = rect.getRectangle().getX() + rect.getRectangle().width / 2;
                    float y = rect.getRectangle().getY()+ rect.getRectangle().height/2 ;
                    // The "level" property must parse as an int; any other text throws
                    // NumberFormatException.
                    int levelUp = Integer.parseInt(object.getProperties().get("level").toString());
                    // the current level (or the last one once all are reached) is highlighted and centred
                    boolean highlight = (levelUp == G.config.getLevelMap());
                    if(G.config.getLevelMap()>=25 && levelUp ==24){
                        highlight = true;
                    }
                   // posX and posY stay 0 when no marker is highlighted.
                   if(highlight){
                       posX = x;
                       posY = y;
                   }
                    final Group groupLevel =  groupLevel(levelUp,width,height,false,highlight);
                    // Centres the marker on the centre of its rectangle.
                    groupLevel.setPosition(x - groupLevel.getWidth()/2, y - groupLevel.getHeight()/2);
                    int star = G.config.getLevelMap();
                    stage.addActor(groupLevel);

                    // The shadow sits only under ordinary levels, centred horizontally and
                    // straddling the marker's bottom edge.
                    if(isLevelBoss(levelUp)<0){
                        Image image = new Image(mapAtlas.shadow_map);
                        image.setPosition(groupLevel.getX() + groupLevel.getWidth()/2 - image.getWidth()/2, groupLevel.getY() - image.getHeight()/2);
                        stage.addActor(image);
                    }
                }
            }
        }
        for (MapObject object : map.getLayers().get("effect").getObjects()) {
            if (object instanceof RectangleMapObject) {
                RectangleMapObject rect = (RectangleMapObject) object;
                if (rect.getName().equals("xoay gio")) {
                    float x = rect.getRectangle().getX() + rect.getRectangle().width / 2;
                    float y = rect.getRectangle().getY()+ rect.getRectangle().height/2 ;
                    Image image = new Image(mapAtlas.fan_map);
                    image.setOrigin(image.getWidth()/2 ,image.getHeight()/2);
                    image.setPosition(x - image.getWidth()/2, y - image.getHeight()/2);
                    stage.addActor(image);
                    // A random start delay of up to 1 s keeps fans out of step; each turn goes to
                    // 360 over 1.5 s, then returns to 0, which shows the same angle, so the loop
                    // looks continuous.
                    image.addAction(Actions.sequence(Actions.delay(G.rand.nextFloat()),
                            Actions.forever(Actions.sequence(

                                    JActions.rotateTo(360, 1.5f),
                                    JActions.rotateTo(0.0f)
                            ))
                    ));
                } else if (rect.getName().equals("waterfall")) {
                    float x = rect.getRectangle().getX() + rect.getRectangle().width / 2;
                    float y = rect.getRectangle().getY()+ rect.getRectangle().height/2 ;

                    AnimatedSprite actor = new AnimatedSprite(mapAtlas.waterfall);
                    actor.setPosition(x - actor.getWidth()/2, y - actor.getHeight()/2);

                    actor.animate(0.2f);
                    stage.addActor(actor);
                }else if (rect.getName().equals("fire")) {
                    float x = rect.getRectangle().getX() + rect.getRectangle().width / 2;
                    float y = rect.getRectangle().getY()+ rect.getRectangle().height/2 ;
                    G.effManager.playEffect("menu",x,y);
                }
            }
        }

        // The camera is placed relative to the highlighted marker: with posX 1000 and posY 500 it
        // sits at (520, 820), zoomed out to show twice the area.
        camera.zoom =2f;
        camera.position.set(posX-480, 320+posY, camera.zoom);
        cameraControling = new CameraControling(camera,mapWidth,mapHeight);
        // The gesture detector is registered here, before create() registers the two stages.
        addInputProcessorFirst( cameraControling.getGestureDetector());
    }
    /**
     * Fields rather than locals, so every click listener reads the values written by the latest
     * groupLevel call.
     */
    float spriteY = 0;
    float heigh = 0;

    /**
     * Builds one marker: a reached level gets lights, stars, an animated point or boss sprite and
     * a click listener; any other level gets only its locked image and no listener.
     */
    private Group groupLevel(final int level, int width , int height , boolean unLock, boolean highlight){
        final Group groupLevel = new Group();
        groupLevel.setSize(width,height);
        final int boss = isLevelBoss(level);

        // With a progress of 7, levels 1 to 7 take this branch and level 8 upward are locked.
        if(G.config.getLevelMap() >= level){
            if(unLock || highlight){
                // Two light layers spin in opposite directions at 5 degrees per 0.2 s, i.e. 25
                // degrees a second.
                Image image1 = new Image(mapAtlas.light[0]);
                image1.addAction(Actions.forever(Actions.rotateBy(5, 0.2f)));
                image1.setOrigin(image1.getWidth()/2,image1.getHeight()/2);
                groupLevel.addActor(image1);

                Image image2 = new Image(mapAtlas.light[1]);
                image2.setOrigin(image2.getWidth()/2,image2.getHeight()/2);
                // Boss 3's lights are shifted 20 px left and 10 px down.
                if (boss == 3) {
                    image1.setPosition(width / 2 - image1.getWidth() / 2 - 20, height / 2 - image1.getHeight() / 2 - 10);
                    image2.setPosition(width / 2 - image2.getWidth() / 2 - 20, height / 2 - image2.getHeight() / 2 - 10);
                } else {
                    image1.setPosition(width / 2 - image1.getWidth() / 2, height / 2 - image1.getHeight() / 2);
                    image2.setPosition(width / 2 - image2.getWidth() / 2, height / 2 - image2.getHeight() / 2);
                }
                image2.addAction(Actions.forever(Actions.rotateBy(-5, 0.2f)));
                groupLevel.addActor(image2);

                if(boss < 0){
                    AnimatedSprite sprite = new AnimatedSprite(mapAtlas.wing);
                    sprite.animate(0.1f);
                    sprite.setPosition(groupLevel.getWidth() / 2 - sprite.getWidth() / 2, groupLevel.getHeight() / 2 - sprite.getHeight() / 3);
                    groupLevel.addActor(sprite);
                }
            }
            int startX = 0 , startY = 0;
            // One entry per star slot: the middle star is raised 5 px and drawn larger at 0.4
            // scale.
            int[] extranPointY = {0,5,0};
            float []scale = {0.3f,0.4f,0.3f};

            // per-boss offsets of the star row
            int[] extranPoin2tX ={0,-20,-20,-40,-10};
            int[] extranPoin2tY ={35,10,30,10,45};
            if(boss >= 0){
                startX = extranPoin2tX[boss];
                startY = extranPoin2tY[boss];
            }

            // earned stars first, then the empty ones up to three
            int start = 0;
            // The earned count must be 0 to 3, since scale and extranPointY have three entries.
            for(;start < G.config.getStartLevelMap(level);start++){
                Image image = new Image(mapAtlas.starInMap[0]);
                image.setSize(image.getWidth()*scale[start] - 0,image.getHeight()*scale[start] - 0);
                // Stars sit just above the marker, at x = width/2 - 1.5w + start*w; for a 100 px
                // marker and star widths 30, 40, 30 this gives x = 5, 30, 65.
                image.setPosition(width/2 - 1.5f*image.getWidth() + start*image.getWidth(), +height + extranPointY[start]);
                image.setPosition(image.getX() + startX, image.getY() + startY);
                groupLevel.addActor(image);
            }
            for(;start < 3;start++){
                Image image = new Image(mapAtlas.starInMap[1]);
                image.setSize(image.getWidth()*scale[start] - 0,image.getHeight()*scale[start] - 0);
                image.setPosition(width/2 - 1.5f*image.getWidth() + start*image.getWidth(), +height +extranPointY[start]);
                image.setPosition(image.getX() + startX, image.getY() + startY);

                groupLevel.addActor(image);
            }

            if(boss >= 0){
                // The boss sprite grows from scale 0 to 1 with a bounce over 1.5 s; its trailing
                // run action does nothing.
                AnimatedSprite sprite = new AnimatedSprite(mapAtlas.bossUnLock[boss]);
                sprite.setScale(0);
                sprite.setOrigin(sprite.getWidth()/2,sprite.getHeight()/2);
                sprite.addAction(
                        Actions.sequence(Actions.scaleTo(1,1,
                                1.5f, Interpolation.bounceOut),Actions.run(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }))
                );
                sprite.animate(0.2f);
                sprite.setPosition(groupLevel.getWidth() / 2 - sprite.getWidth() / 2, groupLevel.getHeight() / 2 - sprite.getHeight() / 2);
                groupLevel.addActor(sprite);
                spriteY = sprite.getY();
                heigh =sprite.getHeight();
            }else{
                // The point pops in the same way, and once it has finished the whole group starts
                // bobbing.
                final Image image = new Image(mapAtlas.point[1]);
                image.setScale(0);
                image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                image.addAction(
                        Actions.sequence(Actions.scaleTo(1,1,
                        1.5f, Interpolation.bounceOut),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // After a random delay of up to 1 s, the group moves 10 px up and back
                        // over 1.5 s each way, forever.
                        float easing = +1;
                        float s =10;
                        float startBy =G.rand.nextFloat();
                        groupLevel.addAction(Actions.sequence(
                                Actions.delay(startBy),Actions.forever(Actions.sequence(JActions.moveBy(0, easing*s, 1.5f),
                                JActions.moveBy(0, easing*-s, 1.5f))))
                        );
                    }
                }))
                );

                groupLevel.addActor(image);
                spriteY = image.getY();
                heigh =image.getHeight();
            }

            groupLevel.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    AudioManager.playSound(G.r.soundChoiseLevel);
                    // The circle effect is played at the marker's horizontal centre, at a height
                    // taken from spriteY and heigh.
                    G.effManager.playEffect("eff_e_circle",groupLevel.getX()+groupLevel.getWidth()/2,groupLevel.getY() + spriteY + heigh/2);

                    // The return callback builds a new map scene, so markers are rebuilt from the
                    // current progress.
                    G.sceneManager.gotoScene(new JGUIUpgradeScene(level, JGUIGameScene.STYLE_MAP.CHAMPION,
                            new Runnable() {
                                @Override
                                public void run() {
                                    G.sceneManager.gotoScene(new JGUIMapsScene());
                                }
                            }));

                    super.clicked(event, x, y);
                }
            });

        }else{
            // A locked boss shows its lock image centred; an ordinary locked level shows point[0],
            // which already fills the group, as the group size came from it.
            if(boss >= 0){
                Image imageUnLock = new Image(mapAtlas.bossLock[boss]);
                imageUnLock.setPosition(groupLevel.getWidth()/2 - imageUnLock.getWidth()/2, groupLevel.getHeight()/2 - imageUnLock.getHeight()/2);
                groupLevel.addActor(imageUnLock);
            }else{
                final Image image = new Image(mapAtlas.point[0]);
                groupLevel.addActor(image);
            }
        }

        return groupLevel;
    }

    @Override
    public boolean back() {
        // Back leads to the menu scene; the HUD button calls this too.
        G.sceneManager.gotoScene(new JGUIMenuScene());
        return true;
    }

    @Override
    public void create() {
        // Both atlases are in the bag because requireResources lists them.
        mapAtlas = (R.MapAtlas) bag.getUserData(G.r.mapAtlas);
        buttonAtlas = (R.ButtonAtlas) bag.getUserData(G.r.buttonAtlas);

        // A 960x640 view starting at the map's lower-left screen area; the stage draws in map
        // coordinates through this camera.
        camera = new OrthographicCamera(960,640);
        camera.position.set(480,320,0);
        stage = new Stage(960,640);
        stage.setCamera(camera);

        stageHub = new Stage(960,640);
        stageHub.getCamera().position.set(480,320,1);
        // This group is what the transitions scale.
        group = new Group();
        group.setSize(960,640);
        stage.addActor(group);
        createButton();

        // Effects are drawn in world coordinates, and those of the previous scene are cleared
        // before this scene's four are registered.
        G.effManager.setCamera(camera);
        G.effManager.removeParticleAll();

        G.effManager.addParticle("menu", (ParticleEffect)bag.get(G.r.effectTest));
        G.effManager.addParticle("snow_in_map", (ParticleEffect)bag.get(G.r.eff_snow_in_map));
        G.effManager.addParticle("cloud_left", (ParticleEffect)bag.get(G.r.cloud_left));
        G.effManager.addParticle("eff_e_circle", (ParticleEffect)bag.get(G.r.eff_e_circle));

        // Clouds start at x 0 and 1440, each at heights 320 and 960.
        G.effManager.playEffect("cloud_left",0,320);
        G.effManager.playEffect("cloud_left",1440,320);
        G.effManager.playEffect("cloud_left",0,320+640);
        G.effManager.playEffect("cloud_left",1440,320+640);
        // Runs after the particles are registered, because fire objects play "menu".
        createContent();

        // Tutorial step 1 until the map tutorial is finished, -1 afterwards.
        if(!G.config.isFinishMapTutorial()){
            Helper.addTutorial(this,1,0);
        }else{
            Helper.addTutorial(this,-1,0);
        }
        // Both stages are registered after the gesture detector from createContent.
        addInputProcessorFirst(stage);
        addInputProcessorFirst(stageHub);
    }

    @Override
    public void dispose() {
        // Releases the stages, renderer and map this scene created or loaded.
        stage.dispose();
        renderer.dispose();
        map.dispose();
        stageHub.dispose();
    }

    // index of the boss on this level, or -1 for an ordinary level
    public int isLevelBoss(int level){
        // Boss levels are 4, 9, 14, 19 and 24, numbered 0 to 4 to match the boss images and the
        // five star offsets.
        int boss = -1;
        if(level == 4){
            boss = 0;
        }else if(level == 9){
            boss = 1;
        }else if(level == 14){
            boss = 2;
        }else if(level == 19){
            boss = 3;
        }else if(level == 24){
            boss = 4;
        }
        return boss;
    }

    @Override
    public void render() {
        // The camera is updated before setView so the tiles use its current position.
        camera.update();
        renderer.setView(camera);
        // Draw order sets layering: tiles, world markers, HUD, effects, then the tutorial on top.
        renderer.render();
        stage.draw();
        stageHub.draw();
        G.effManager.render();
        Helper.drawTutorial();
    }

    @Override
    public JLoadingScene requireLoadingScene() {
        return new JGUILoadingScene();
    }

    @Override
    public JResourceBag requireResources() {
        // These keys match the ones create and createContent read from the bag.
        JResourcePointerContainer resoucres = new JResourcePointerContainer();
        resoucres.add(G.r.buttonAtlas);
        resoucres.add(G.r.mapAtlas);
        resoucres.add(G.r.cloud_left);
        resoucres.add(G.r.effectTest);
        resoucres.add(G.r.eff_snow_in_map);
        resoucres.add(G.r.eff_e_circle);
        resoucres.add(G.r.txmMap);
        return G.resourceManager.add(resoucres);
    }

    @Override
    public float transitionIn() {
        // The returned 0.2 s matches the scale action's duration.
        group.addAction(JActions.scaleTo(1,1,0.2f));
        return 0.2f;
    }

    @Override
    public float transitionOut() {
        group.addAction(
                JActions.scaleTo(3,3,0.18f)
        );
        // Returns 0.18 s, the length of the scale-up to 3.
        return 0.18f;
    }

    @Override
    public void update(float delta) {
        // Advances actor actions, camera gestures, particles and the tutorial by the same delta
        // each frame.
        stage.act(delta);
        cameraControling.update(delta);
        G.effManager.update(delta);
        Helper.updateTutorial(delta);
    }
}
