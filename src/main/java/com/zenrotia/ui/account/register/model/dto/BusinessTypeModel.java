/*
 * Represents one business-type option with a numeric id, a name and a display text, and builds the
 * fixed option list for a spinner. getSpinnerType ignores the instance's own fields. It creates a
 * new list on each call from string resources read through the App singleton's application
 * context, so App must be initialized first.
 */
package com.zenrotia.ui.account.register.model.dto;

import com.zenrotia.R;
import com.zenrotia.application.App;

import java.util.ArrayList;

public class BusinessTypeModel {
    private String name;
    /**
     * Holds the id; getId and setId read and write it.
     */
    private int db;
    private String text;

    public BusinessTypeModel(int id, String name, String text) {
        this.name = name;
        this.db = id;
        this.text = text;

    }

    public BusinessTypeModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return db;
    }

    public void setId(int id) {
        this.db = id;
    }


    /**
     * The first entry uses id -1 with the prompt string, and ids 421 through 425 follow in order;
     * each entry uses the same string for its name and its text.
     */
    public ArrayList<BusinessTypeModel> getSpinnerType() {
        ArrayList<BusinessTypeModel> newType = new ArrayList<BusinessTypeModel>();
        newType.add(new BusinessTypeModel(-1, App.getInstance().getApplicationContext().getString(R.string.choice_var_of_answer_text), App.getInstance().getApplicationContext().getString(R.string.choice_var_of_answer_text)));
        newType.add(new BusinessTypeModel(421, App.getInstance().getApplicationContext().getString(R.string.already_selling_but_not_on_the_internet_text), App.getInstance().getApplicationContext().getString(R.string.already_selling_but_not_on_the_internet_text)));
        newType.add(new BusinessTypeModel(422, App.getInstance().getApplicationContext().getString(R.string.just_starting_my_business_text), App.getInstance().getApplicationContext().getString(R.string.just_starting_my_business_text)));
        newType.add(new BusinessTypeModel(423, App.getInstance().getApplicationContext().getString(R.string.already_sell_online_but_on_a_different_platform__text), App.getInstance().getApplicationContext().getString(R.string.already_sell_online_but_on_a_different_platform__text)));
        newType.add(new BusinessTypeModel(424, App.getInstance().getApplicationContext().getString(R.string.just_looking_around_text), App.getInstance().getApplicationContext().getString(R.string.just_looking_around_text)));
        newType.add(new BusinessTypeModel(425, App.getInstance().getApplicationContext().getString(R.string.create_an_online_store_for_a_client_text), App.getInstance().getApplicationContext().getString(R.string.create_an_online_store_for_a_client_text)));
        return newType;
    }
}
