/*
 * Receives full-screen video events for a RewardResultDialog. A reward or a skip rewrites the
 * dialog's hint and amount and shows it again. A click on the ad bar sets its adClicked flag.
 */
package app.dialog;

import app.user.AdRewardManager;

public class RewardCallback implements AdRewardManager.RewardAdListener{

    public final RewardResultDialog owner;
    public final int count;

    public RewardCallback(RewardResultDialog owner, int videoCount){
        this.owner = owner;
        this.count = videoCount;
    }

    @Override
    public void onRewarded(float money) {
        if(owner.hintText != null)
            owner.hintText.setText("完成视频广告奖励任务");
        owner.showMoney(money);
        owner.show();
        // count is the video count before its increment, and the test holds whenever count is
        // even: count 0 gives 1 and opens the egg game, while count 1 gives 2 and does not.
        if((count + 1) == 1 || (count + 1) % 2 == 1)
            new ClickEggDialog(owner.context).show();
    }

    @Override
    public void onAdVideoBarClick() {
        owner.adClicked = true;
    }

    @Override
    public void onSkipped() {
        // A skip grants nothing: the hint asks for a full viewing and the amount reads +0.00元.
        if(owner.hintText != null)
            owner.hintText.setText("需要观看完整视频才能获得奖励");
        //显示默认奖励金额
        owner.showMoney(0);
        owner.show();
    }
}
