/*
 * Builds the main window's content: a transparent input field with white text and a minimize
 * button on a 400x60 translucent dark pane. Pressing Enter takes the field's text, clears the
 * field and hands the text to each mod in ModLoader.mods in list order. The button iconifies the
 * shared BasicGuiApp.mainStage.
 */
package guis;

import basics.BasicGuiApp;
import basics.BasicMod;

import java.io.IOException;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.text.Font;

import main.ModLoader;

import manager.ResourceManager;

public class MainGui extends AnchorPane {

	public MainGui() {
		setPrefWidth(400);
		setPrefHeight(60);
		setStyle("-fx-background-color: rgba(0, 0, 0, 0.8);");
		final TextField inputField = new TextField();
		inputField.setLayoutX(0);
		inputField.setLayoutY(0);
		inputField.setPrefWidth(370);
		inputField.setPrefHeight(60);
		inputField.requestFocus();
		inputField.setStyle(
				"-fx-background-color: rgba(0, 0, 0, 0);-fx-text-inner-color: white;-fx-padding: 0px;-fx-border-insets: 0px;-fx-background-insetts: 0px");
		inputField.setFont(ResourceManager.fontBig);

		inputField.setOnKeyPressed(new EventHandler<KeyEvent>() {

			@Override
			public void handle(KeyEvent event) {
				// Only Enter triggers dispatch; other keys just edit the field as usual.
				if (event.getCode().name().equals("ENTER")) {
					String input = inputField.getText();
					inputField.setText("");
					// Only the exact lowercase "exit" ends the process, with status -1, before any
					// mod sees it; unlike the console loop, case matters here.
					if (input.equals("exit")) {
						System.exit(-1);
					}
					for (BasicMod bm : ModLoader.mods) {
						// An IOException from one mod is printed and the loop goes on, so later
						// mods still receive the input.
						try {
							bm.checkInput(input);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

			}
		});

		Button minimize = new Button("-");
		minimize.setPrefWidth(30);
		minimize.setPrefHeight(30);
		minimize.setLayoutX(370);
		// A layout Y of -10 places the button partly above the pane's top edge.
		minimize.setLayoutY(-10);
		minimize.setStyle(
				"-fx-background-color: rgba(0, 0, 0, 0);-fx-text-inner-color: white;-fx-text-fill: white;");
		minimize.setFont(new Font("Arial", 25));

		minimize.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				BasicGuiApp.mainStage.setIconified(true);

			}
		});

		getChildren().add(inputField);
		getChildren().add(minimize);
	}

}
