/*
 * Global keyboard listener for the QuickLaunch shortcut: it tracks whether SettingManager.key1 and
 * key2 are held, and each press made while both are down brings BasicGuiApp.mainStage forward;
 * Escape iconifies it. Stage changes go through Platform.runLater because native hook events
 * arrive outside the JavaFX application thread.
 */
package main;

import basics.BasicGuiApp;

import javafx.application.Platform;

import manager.SettingManager;

import org.jnativehook.keyboard.NativeKeyEvent;
import org.jnativehook.keyboard.NativeKeyListener;

public class KeyChecker implements NativeKeyListener {

	boolean key1 = false;
	boolean key2 = false;

	@Override
	public void nativeKeyPressed(NativeKeyEvent nke) {
		// Both checks run independently, so if key1 and key2 hold the same code one press sets
		// both flags and fires the shortcut.
		if (nke.getKeyCode() == SettingManager.key1) {
			key1 = true;
		}
		if (nke.getKeyCode() == SettingManager.key2) {
			key2 = true;
		}

		if (key1 && key2) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					// Toggling always-on-top and then iconified state is used to raise and restore
					// the window around the focus request.
					BasicGuiApp.mainStage.setAlwaysOnTop(true);
					BasicGuiApp.mainStage.setAlwaysOnTop(false);
					BasicGuiApp.mainStage.requestFocus();
					BasicGuiApp.mainStage.setIconified(true);
					BasicGuiApp.mainStage.setIconified(false);
				}
			});
		}
		if (nke.getKeyCode() == NativeKeyEvent.VC_ESCAPE) {
			Platform.runLater(new Runnable() {
				@Override
				public void run() {
					BasicGuiApp.mainStage.setIconified(true);
				}
			});
		}
	}

	@Override
	public void nativeKeyReleased(NativeKeyEvent nke) {
			if (nke.getKeyCode() == SettingManager.key1) {
				key1 = false;
			}
			if (nke.getKeyCode() == SettingManager.key2) {
				key2 = false;
			}
		
	}

	@Override
	public void nativeKeyTyped(NativeKeyEvent event) {
	}

}
