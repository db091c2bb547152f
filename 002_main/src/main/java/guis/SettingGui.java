/*
 * Builds the settings screen. Three check boxes mirror SettingManager booleans, two buttons
 * capture the two QuickLaunch shortcut keys, and Done copies the check boxes back into
 * SettingManager, saves, and returns BasicGuiApp.mainStage to mainScene. Check-box changes reach
 * SettingManager only when Done is pressed, while a captured key is written to SettingManager.key1
 * or key2 as soon as it is captured. Key capture works by swapping the global native key listener
 * for a ShortcutKeyChecker and swapping it back afterwards.
 */
package guis;

import basics.BasicGuiApp;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.layout.AnchorPane;
import javafx.scene.text.Text;

import main.ShortcutKeyChecker;

import manager.ResourceManager;
import manager.SettingManager;

import org.jnativehook.GlobalScreen;

public class SettingGui extends AnchorPane {

	AnchorPane settingPane;

	public SettingGui() {
		setPrefWidth(300);
		setPrefHeight(185);
		setStyle("-fx-background-color: rgba(240, 240, 240, 1);");

		Text setting1 = new Text("Load File.txt on startup:");
		setting1.setFont(ResourceManager.fontSmall);
		setting1.setLayoutX(10);
		setting1.setLayoutY(20);
		setting1.prefWidth(170);
		setting1.prefHeight(30);

		CheckBox setting1Box = new CheckBox();
		setting1Box.setLayoutX(180);
		setting1Box.setLayoutY(7);
		setting1Box.prefWidth(20);
		setting1Box.prefHeight(20);
		// Each box starts from the currently loaded setting, so opening and pressing Done without
		// changes writes the same values back.
		setting1Box.setSelected(SettingManager.loadFileOnBoot);

		Text setting2 = new Text("Use gui elements when possible:\n(May require restart)");
		setting2.setFont(ResourceManager.fontSmall);
		setting2.setLayoutX(10);
		setting2.setLayoutY(50);
		setting2.prefWidth(235);
		setting2.prefHeight(30);

		CheckBox setting2Box = new CheckBox();
		setting2Box.setLayoutX(245);
		setting2Box.setLayoutY(37);
		setting2Box.prefWidth(20);
		setting2Box.prefHeight(20);
		setting2Box.setSelected(SettingManager.useGUIelements);

		Text setting3 = new Text("Check for updates on startup:");
		setting3.setFont(ResourceManager.fontSmall);
		setting3.setLayoutX(10);
		setting3.setLayoutY(100);
		setting3.prefWidth(220);
		setting3.prefHeight(30);

		CheckBox setting3Box = new CheckBox();
		setting3Box.setLayoutX(230);
		setting3Box.setLayoutY(87);
		setting3Box.prefWidth(30);
		setting3Box.prefHeight(30);
		setting3Box.setSelected(SettingManager.checkUptdateOnBoot);

		Text setting4 = new Text("QuickLaunch shortcut:");
		setting4.setFont(ResourceManager.fontSmall);
		setting4.setLayoutX(10);
		setting4.setLayoutY(128);
		setting4.prefWidth(180);
		setting4.prefHeight(30);
		
		// set keyCode
		final Button setting4button1 = new Button("key1");
		// A value of -1 means no key is set, so the button keeps its "key1" label; otherwise it
		// shows the raw numeric key code.
		if (SettingManager.key1 != -1) {
			setting4button1.setText(SettingManager.key1 + "");
		}
		setting4button1.setFont(ResourceManager.fontSmall);
		setting4button1.setLayoutX(10);
		setting4button1.setLayoutY(145);
		setting4button1.prefWidth(40);
		setting4button1.prefHeight(24);
		setting4button1.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				// BasicGuiApp.listener is detached while the new checker is attached, so during
				// capture native key events go to the checker instead of that listener.
				ShortcutKeyChecker skc = new ShortcutKeyChecker();
				GlobalScreen.removeNativeKeyListener(BasicGuiApp.listener);
				GlobalScreen.addNativeKeyListener(skc);
				
				// Polls every 100 ms until the checker records a key release; this runs inside the
				// action handler, so the handler does not return until some key is released.
				while(skc.lastKey == -1){
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				// After capture the code is shown and stored, then the checker is removed and
				// BasicGuiApp.listener is re-attached; without the re-attach that listener would
				// stay off GlobalScreen.
				setting4button1.setText(skc.lastKey + "");
				SettingManager.key1 = skc.lastKey;
				GlobalScreen.removeNativeKeyListener(skc);
				GlobalScreen.addNativeKeyListener(BasicGuiApp.listener);
			}
		});

		final Button setting4button2 = new Button("key2");
		if (SettingManager.key2 != -1) {
			setting4button2.setText(SettingManager.key2 + "");
		}
		setting4button2.setFont(ResourceManager.fontSmall);
		setting4button2.setLayoutX(95);
		setting4button2.setLayoutY(145);
		setting4button2.prefWidth(40);
		setting4button2.prefHeight(24);
		setting4button2.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				// Same capture sequence as the key1 button, but the result goes to
				// SettingManager.key2.
				ShortcutKeyChecker skc = new ShortcutKeyChecker();
				GlobalScreen.removeNativeKeyListener(BasicGuiApp.listener);
				GlobalScreen.addNativeKeyListener(skc);
				
				while(skc.lastKey == -1){
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				setting4button2.setText(skc.lastKey + "");
				SettingManager.key2 = skc.lastKey;
				GlobalScreen.removeNativeKeyListener(skc);
				GlobalScreen.addNativeKeyListener(BasicGuiApp.listener);
			}
		});

		// Done button
		Button exit = new Button("Done");
		exit.setFont(ResourceManager.fontSmall);
		exit.setLayoutX(230);
		exit.setLayoutY(145);
		exit.prefWidth(50);
		exit.prefHeight(24);

		exit.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				// Set booleans and save settings
				SettingManager.loadFileOnBoot = setting1Box.isSelected();
				// The boxes are read only here, and saveSettings runs after all three fields are
				// set so the saved state matches the screen.
				SettingManager.useGUIelements = setting2Box.isSelected();
				SettingManager.checkUptdateOnBoot = setting3Box.isSelected();
				SettingManager.saveSettings();
				// Returns to the main scene held in BasicGuiApp's shared fields rather than
				// closing a window.
				BasicGuiApp.mainStage.setScene(BasicGuiApp.mainScene);
			}
		});

		// Add tickboxes and texts
		getChildren().add(setting1);
		getChildren().add(setting1Box);
		getChildren().add(setting2);
		getChildren().add(setting2Box);
		getChildren().add(setting3);
		getChildren().add(setting3Box);
		getChildren().add(setting4);
		getChildren().add(setting4button1);
		getChildren().add(setting4button2);
		getChildren().add(exit);
	}
}
