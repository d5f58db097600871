// Stand-in for the ad SDK's ad request (not the real SDK): holds what the app asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public boolean supportDeepLink;
    public int adCount = 1;
    public float expressWidth, expressHeight;
    public int imageWidth, imageHeight;
    public String rewardName;
    public int rewardAmount;
    public String userId;
    public String mediaExtra;
    public int orientation;

    public static class Builder {
        public final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }

        public Builder setSupportDeepLink(boolean support) { slot.supportDeepLink = support; return this; }

        public Builder setAdCount(int count) { slot.adCount = count; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setRewardName(String name) { slot.rewardName = name; return this; }

        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }

        public Builder setUserID(String userId) { slot.userId = userId; return this; }

        public Builder setMediaExtra(String extra) { slot.mediaExtra = extra; return this; }

        public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }

        public AdSlot build() { return slot; }
    }
}
