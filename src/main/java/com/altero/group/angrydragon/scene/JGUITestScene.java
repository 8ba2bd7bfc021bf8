/*
 * Runs a touch test scene: a tap aims a moving black image at the touch point and moves a circle
 * there, and a fixed rectangle turns red when the circle overlaps it and blue otherwise. update
 * advances the stage, moves the image, integrates a damped velocity and runs the overlap check.
 * render draws the stage and effects, then the rectangle and circle with the shared shape
 * renderer. The Play button calls back, which goes to the menu scene.
 */
package com.altero.group.angrydragon.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.Utils;
import com.altero.group.common.G;
import com.altero.group.common.R;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourcePointerContainer;
import com.s.m.future.scenes.JScene;
import com.s.m.future.ui.action.JActions;

	public class JGUITestScene extends JScene {
		private Stage stage;
		private Group group;
		private R.CommonAtlas commonAtlas = null;
		private Button buttonFacebook;
		private Color color;
		private Rectangle ref;
		private Circle cirle ;
		public JGUITestScene() {
			G.effManager.removeParticleAll();
			// own copy, so that set() below does not change the shared Color.BLUE
			color = new Color(Color.BLUE);
			
		}
	
		private void createButton() {
			G.uiFactory
			.textButtonStyle(commonAtlas.button[0], commonAtlas.button[1],
					G.uiFactory.labelstyleFont44.font);
			TextButton buttonPlay = G.uiFactory.createTextButton("Play", G.uiFactory.styleButtonFont44, null,
					new Runnable() {
						@Override
						public void run() {
							back();
						}
					});
			buttonPlay.setPosition(
					0,
					0);
			stage.addActor(buttonPlay);

			
			
		}
	
		private void createContent() {
		
			// The mover and the shapes are created inside create, so the touch listener has them
			// before any input is handled.
			velocityTest = new VelocityTest();
			imageMC = new Image(commonAtlas.black);
			stage.addActor(imageMC);
			
			showMessageTest();
			
			// A 10x20 rectangle at 200,200 and a circle of radius 100 at 300,100.
			ref = new Rectangle(200, 200, 10, 20);
			cirle = new Circle(300, 100, 100);
			
		}
		/**
		 * A point moved by a velocity that decays over time.
		 */
		class VelocityTest {
			public float speedMax = 500;
			public float radius = 10;
		    public Vector2 position = new Vector2();
		    public Vector2 velocity = new Vector2();

		    /**
		     * Aims at the target with speed equal to the distance, capped at speedMax, e.g. from
		     * 0,0 a tap at 300,400 (distance 500) gives velocity 300,400, and a tap at 30,40 gives
		     * 30,40.
		     */
		    public void shootToward(float x, float y) {
		        velocity.set(x - position.x, y - position.y)
		        .nor().scl(Math.min(position.dst(x, y), speedMax));
		    }

		    /**
		     * Moves by velocity times dt, then scales velocity by 1 - 0.98*dt, about 0.984 per
		     * frame at 60 fps; above roughly 1.02 s of dt the factor turns negative and reverses
		     * the motion.
		     */
		    public void update(float dt) {
		        position.add(velocity.x * dt, velocity.y * dt);
		        velocity.scl(1 - 0.98f * dt);
		    }
		}
		private Image imageMC;
		private VelocityTest velocityTest;
		@Override
		public boolean back() {
			getSceneManager().gotoScene(new JGUIMenuScene());
			return true;
		}
	
		@Override
		public void create() {
			commonAtlas = (R.CommonAtlas) bag.getUserData(G.r.commonAtlas);
			stage = new Stage(960, 640);
			stage.getCamera().position.set(480, 320, 1);
			// Touch coordinates here are stage coordinates, so the mover and the circle use them
			// directly.
			stage.addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
				                         int pointer, int button) {
					velocityTest.shootToward(x, y);
					cirle.setPosition(x, y);
				    return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y,
				                         int pointer) {
					super.touchDragged(event, x, y, pointer);
				}
				
			});
			addInputProcessorFirst(stage);
	
			Image imageboard = new Image(commonAtlas.black);
			imageboard.setColor(1, 1, 1, 0.6f);
	
			stage.addActor(imageboard);
	
			group = new Group();
			group.setSize(960, 640);
			stage.addActor(group);
	
			createContent();
			createButton();
		}
	
		@Override
		public void dispose() {
			stage.dispose();
		}
	
		@Override
		public void focus() {
			if (buttonFacebook != null) {
				buttonFacebook.setDisabled(false);
			}
		}
	
		@Override
		public void render() {
	
			stage.draw();
			G.effManager.render();
			
			// The rectangle uses the colour that update picked, and the circle is drawn in white
			// within the same filled begin/end pair.
			G.shapeRenderer.setColor(color); 
	        G.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
	        G.shapeRenderer.rect(ref.getX(), ref.getY(), ref.getWidth(), ref.getHeight());
	        G.shapeRenderer.setColor(Color.WHITE); 
	        G.shapeRenderer.circle(cirle.x, cirle.y, cirle.radius);
	        
	        
	        G.shapeRenderer.end(); 
	        
	        
	        
		}
	
		@Override
		public JResourceBag requireResources() {
			JResourcePointerContainer container = new JResourcePointerContainer();
			container.add(G.r.buttonAtlas);
			container.add(G.r.commonAtlas);
	
			return G.resourceManager.add(container);
		}
		Vector2 testV = new Vector2();
		public void showMessageTest(){
			System.out.println("X: "+testV.x+" Y:"+testV.y);
			
		}
		@Override
		public float transitionIn() {
			group.addAction(JActions.scaleTo(1, 1, 0.2f));
			return 0.2f;
		}
	
		@Override
		public float transitionOut() {
			group.addAction(JActions.scaleTo(3, 3, 0.18f));
			G.effManager.removeParticleAll();
			return 0.18f;
		}
		
	
	
	
		
		@Override
		public void update(float dt) {
			stage.act(dt);
			// The image is placed before the mover updates, so it shows the previous frame's
			// position.
			imageMC.setPosition(velocityTest.position.x,velocityTest.position.y);
			velocityTest.update(dt);
			
			// The overlap is checked every frame, so the colour and the message are set on every
			// frame, not only when the result changes.
			if(Utils.dedectCirleWithRectange(cirle, ref)){
				color.set(Color.RED);
				Utils.showMessage("cHAM NHA");
				
			}else {
				color.set(Color.BLUE);
				Utils.showMessage("kHONG CHAM");
			}
			
		}
	}
