/*
 * Entry point: loads resources and settings, optionally runs the updater, then launches either the
 * JavaFX BasicGuiApp or the console BasicApp. Settings load first because the checks below read
 * checkUptdateOnBoot and useGUIelements.
 */
package main;

import basics.BasicApp;
import basics.BasicGuiApp;

import java.io.IOException;

import javafx.application.Application;

import manager.ResourceManager;
import manager.SettingManager;

import org.jnativehook.NativeHookException;

import update.Updater;

public class Start {

	public static final float VERSION = 2.0f;

	public static void main(String[] args) throws NativeHookException {
		ResourceManager.loadResources();
		new SettingManager();
		SettingManager.loadSettings();

		if (SettingManager.checkUptdateOnBoot) {
			Updater up = new Updater();
			up.init();
		}

		try {
			if (SettingManager.useGUIelements) {
				Application.launch(BasicGuiApp.class);
			} else {
				BasicApp basicApp = new BasicApp();
				basicApp.start();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
