/*
 * Holds one insurance product as a serializable bean with a title, an introduction, a float
 * amount, lists of images, coverage entries and persons, and an InsOrderDate value. Img and Safety
 * are inner classes, so their objects belong to an InsDetail instance. The detail screen reads the
 * image URLs into its banner and hands the Safety list to a list adapter.
 */
package com.velrania.user.module.insurance.entity;

import java.io.Serializable;
import java.util.List;

public class InsDetail implements Serializable {
    private String id;      //商品ID
    private String title;//标题
    private String introduction;//简介
    /**
     * A float amount, so decimal values such as 0.1 are not held exactly and sums can carry small
     * rounding errors.
     */
    private float amount;//金额
    private InsOrderDate amountVO;//参保人金额
    /**
     * Each Img supplies one URL to the detail screen's banner, in list order. A null list means no
     * banner pages are set.
     */
    private List<Img> goodsImgList;
    /**
     * The detail screen passes this list whole to its coverage list adapter.
     */
    private List<Safety> goodsSafetyList;
    private List<InsPerson> insurerVOList;
    private String introduceUrl;//详情
    private String introductionPic;//详情图片

    public String getIntroductionPic() {
        return introductionPic;
    }

    public void setIntroductionPic(String introductionPic) {
        this.introductionPic = introductionPic;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public List<Img> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(List<Img> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public List<Safety> getGoodsSafetyList() {
        return goodsSafetyList;
    }

    public void setGoodsSafetyList(List<Safety> goodsSafetyList) {
        this.goodsSafetyList = goodsSafetyList;
    }

    public InsOrderDate getAmountVO() {
        return amountVO;
    }

    public void setAmountVO(InsOrderDate amountVO) {
        this.amountVO = amountVO;
    }

    public List<InsPerson> getInsurerVOList() {
        return insurerVOList;
    }

    public void setInsurerVOList(List<InsPerson> insurerVOList) {
        this.insurerVOList = insurerVOList;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing InsDetail (detail.new Img()).
     * Each instance keeps a reference to that InsDetail, and Java serialization writes it out
     * along with the image fields.
     */
    public class Img implements Serializable {
        private String id;      //图片ID
        private String imgUrl;  //图片路径

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
    /**
     * Also a non-static inner class, so the same enclosing-instance rule applies. Both coverage
     * fields are free text strings, not numbers.
     */
    public class Safety implements Serializable {
        private String id;      //保障ID
        private String amountContent;//保障金
        private String safetyContent;//保障内容

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmountContent() {
            return amountContent;
        }

        public void setAmountContent(String amountContent) {
            this.amountContent = amountContent;
        }

        public String getSafetyContent() {
            return safetyContent;
        }

        public void setSafetyContent(String safetyContent) {
            this.safetyContent = safetyContent;
        }
    }
}
