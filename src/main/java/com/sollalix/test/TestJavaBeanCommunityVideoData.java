/*
 * Builds one sample community video data object filled with fixed values and a generated list of
 * 200 comments, so screens can be exercised without a server. Each call to create makes a new
 * object and a new comment list. The object's fields are assigned directly rather than through
 * setters.
 */
package com.sollalix.test;

import com.caldaRen.JavaBeanCommunityVideoData;

import java.util.ArrayList;
import java.util.List;

public class TestJavaBeanCommunityVideoData {

    public static JavaBeanCommunityVideoData create() {
        JavaBeanCommunityVideoData dataObject = new JavaBeanCommunityVideoData();
        dataObject.chasingPeopleCount = "10086";
        dataObject.commentCount = "188";
        List<JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment> commentList = new ArrayList();
        // The count field above is set to "188" by itself, while this loop adds 200 comments, so
        // nothing ties the two together.
        for (int i = 0; i < 200; i++) {
            JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment comment = new JavaBeanCommunityVideoData.JavaBeanCommunityVideoData_Comment();
            // Appending an empty string turns the index into text, so i = 5 gives "5" for both
            // communitId and id.
            comment.communitId = i + "";
            comment.content = "内容" + i;
            comment.createDate = "2015-09-02 10:28:00";
            comment.createUser = "13000000000";
            comment.id = i + "";
            comment.name = "Tester";
            comment.postId = "123";
            comment.type = "1";
            comment.userImage = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2337150407,3398311984&fm=116&gp=0.jpg";
            commentList.add(comment);
        }
        dataObject.commentList = commentList;
        dataObject.communitId = "1527";
        dataObject.content = "test学了一门复杂的手艺，选了一份幸苦的工作，谈了一场异地的恋爱，生了一个顽皮的小孩...";
        dataObject.createDate = "2015-09-02 10:28:00";
        dataObject.createUser = "13000000000";
        dataObject.createUserImage = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2337150407,3398311984&fm=116&gp=0.jpg";
        dataObject.createUserName = "Tester";
        dataObject.id = 123;
        // All ten image addresses sit in one comma-separated string rather than in a list, so
        // readers of this field must split it on commas.
        dataObject.imageUrl = "http://h.hiphotos.baidu.com/image/pic/item/43a7d933c895d143ea6371f477f082025baf07cb.jpg,http://e.hiphotos.baidu.com/image/pic/item/ac345982b2b7d0a2c0b2914acfef76094a369aea.jpg,http://a.hiphotos.baidu.com/image/pic/item/7dd98d1001e93901f97818e97fec54e737d196eb.jpg,http://b.hiphotos.baidu.com/image/pic/item/4e4a20a4462309f7098d07c5760e0cf3d6cad603.jpg,http://d.hiphotos.baidu.com/image/pic/item/a044ad345982b2b71beaac1335adcbef77099bf4.jpg,http://g.hiphotos.baidu.com/image/pic/item/42a98226cffc1e17d46226e64e90f603728de90c.jpg,http://d.hiphotos.baidu.com/image/pic/item/35a85edf8db1cb13b256a9c4d954564e92584b2e.jpg,http://a.hiphotos.baidu.com/image/pic/item/242dd42a2834349bb310fb52cdea15ce37d3bed7.jpg,http://b.hiphotos.baidu.com/image/pic/item/6d81800a19d8bc3eb87e931d868ba61ea9d345f6.jpg,http://a.hiphotos.baidu.com/image/pic/item/f2deb48f8c5494ee001c9ace29f5e0fe99257e2f.jpg";
        dataObject.isPlay = false;
        dataObject.isRecommend = "0";
        dataObject.isTop = 0;
        dataObject.postId = "123";
        // The title and the three video fields are empty strings rather than null.
        dataObject.title = "";
        dataObject.type = "0";
        dataObject.videoIconPath = "";
        dataObject.videoIconUrl = "";
        dataObject.videoUrl = "";
        dataObject.zanCount = "7589";
        return dataObject;
    }
}
