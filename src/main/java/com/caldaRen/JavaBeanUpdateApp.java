package com.caldaRen;

public class JavaBeanUpdateApp {
    /**
     * Compare as a string: "-1" means no update, "1" means update.
     */
    public String isupdate;//-1不更新  1更新
}
