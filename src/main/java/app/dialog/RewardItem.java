/*
 * Plain ItemModel record holding a title and two integers, reward and count, all set once by the
 * constructor.
 */
package app.dialog;

import common.model.ItemModel;

public class RewardItem implements ItemModel {

    public String title;

    public int reward;
    public int count;

    public RewardItem(String title, int reward, int count){
        this.title = title;
        this.reward = reward;
        this.count = count;
    }

}
