package cn.net.melmelor.study.units.exam_doexam.model;

/**
 * @description 用来描述组合题中子问列表
 */
public class ExamGroupBean {
    /**
     * Values arrive as display text, such as "8分" or "80%".
     */
    public String myScore;
    /**
     * label : 1
     * defen : 8分
     * zongfen : 8分
     * score : 80%
     */

    public String label;
    public String defen;
    public String zongfen;
    public String score;
}
