package com.sollalix;

//自动生成的代码，用于管理资源文件中的各种常量

public final class R {

    public static final class id {

        public static final int activity_community_framelayout                                      = 2131427430;

        // 社区页面布局
        public static final int activity_community_rl_big                                           = 2131427424; //社区首页总布局
        public static final int activity_community_include_tittle                                   = 2131427423; //头部标题布局
        public static final int activity_community_horizontal_listView                              = 2131427426; //水平listview控件
        public static final int activity_community_horizontal_tv_last_title                         = 2131427425; //水平listview控件右侧的文字提示
        public static final int activity_community_ll_btn                                           = 2131427427; //布局

        // 创建圈子-标签填写布局
        public static final int activity_community_create_tag_include_tittle                        = 2131427496; //头部标题布局
        public static final int activity_community_create_tv_community_tag                          = 2131427451; //标签类型

        // 圈子详情标签列表
        public static final int activity_community_tag_include_tittle                               = 2131427638; //头部标题布局
        public static final int activity_community_tag_rl_big                                       = 2131427639; //布局
        public static final int activity_community_tag_listView                                     = 2131427640; //标签列表

        // 圈子标签列表-新版
        public static final int activity_community_tag_new_include_tittle                           = 2131427641; //头部标题布局
        public static final int activity_community_tag_new_rl_big                                   = 2131427642; //布局
        public static final int activity_community_tag_new_listView                                 = 2131427643; //标签列表
        public static final int activity_community_tag_new_gridview                                 = 2131427644; //标签网格

        // 圈子设置页面布局
        public static final int activity_community_manage_include_tittle                            = 2131427536; //头部标题布局
        public static final int activity_community_manage_ll_big                                    = 2131427537; //布局
        public static final int activity_community_manage_iv_headView                               = 2131427538; //圈子头像
        public static final int activity_community_manage_btn_change_headview                       = 2131427539; //修改头像按钮

        public static final int activity_community_manage_include_community_name                    = 2131427540; //设置圈子名称按钮
        public static final int activity_community_manage_include_community_id                      = 2131427541; //圈子ID
        public static final int activity_community_manage_include_community_info                    = 2131427542; //设置圈子简介按钮

        public static final int activity_community_manage_user                                      = 2131427543; //圈子管理员设置按钮
        public static final int activity_community_manage_include_xiaomi                            = 2131427544; //设置小米
        public static final int activity_community_manage_include_sheyuan                           = 2131427545; //设置社员
        public static final int activity_community_manage_include_tuwen                             = 2131427546; //设置图文
        public static final int activity_community_manage_include_mijue                             = 2131427547; //管理圈子秘诀

        public static final int activity_community_manage_rl_mijue                                  = 2131427548; //圈子秘诀按钮
        public static final int activity_community_manage_tv_mijue                                  = 2131427549; //圈子秘诀名称
        public static final int activity_community_manage_iv_mijue                                  = 2131427550; //圈子秘诀提示
        public static final int activity_community_manage_btn_yaoqing                               = 2131427552; //邀请好友加入按钮
        public static final int activity_community_manage_btn_renzheng                              = 2131427551; //认证圈子按钮

        // 圈子设置新版页面
        public static final int activity_community_manage_new_include_tittle                        = 2131427553; //头部标题布局
        public static final int activity_community_manage_new_ll_big                                = 2131427554; //布局
        public static final int activity_community_manage_new_iv_headView                           = 2131427555; //头像
        public static final int activity_community_manage_new_include_community_name                = 2131427556; //圈子名称
        public static final int activity_community_manage_new_include_community_id                  = 2131427557; //圈子ID
        public static final int activity_community_manage_new_include_community_user                = 2131427558; //圈子管理
        public static final int activity_community_manage_new_include_community_info                = 2131427559; //编辑简介
        public static final int activity_community_manage_new_include_community_tag                 = 2131427560; //设置标签
        public static final int activity_community_manage_new_include_community_address             = 2131427561; //设置地址
        public static final int activity_community_manage_new_include_community_phone               = 2131427562; //设置联系电话
        public static final int activity_community_manage_new_tv_manege_detail                      = 2131427563; //简介
        public static final int activity_community_manage_new_user                                  = 2131427564; //社员
        public static final int activity_community_manage_new_include_manage_xiaomi                 = 2131427565; //小米管理员
        public static final int activity_community_manage_new_lv_xioamis                            = 2131427566; //小米管理员列表
        public static final int activity_community_manage_new_include_xiaomi_0                      = 2131427567; //布局
        public static final int activity_community_manage_new_include_xiaomi_1                      = 2131427568; //布局
        public static final int activity_community_manage_new_include_xiaomi_2                      = 2131427569; //布局
        public static final int activity_community_manage_new_include_xiaomi_3                      = 2131427570; //布局
        public static final int activity_community_manage_new_tv_manege_xiaomi                      = 2131427571; //小米管理员简介

        public static final int activity_community_manage_new_tv_manege_info                        = 2131427572; //圈子设置需知
        public static final int activity_community_manage_new_tv_del_content                        = 2131427573; //删除圈子

        // 圈子阅读秘诀页
        public static final int activity_community_secret_include_tittle                            = 2131427574; //头部标题布局
        public static final int activity_community_secret_webview                                   = 2131427575; //显示webview的布局

        // 圈子选择社员页面
        public static final int activity_community_select_sheyuan_include_tittle                    = 2131427576; //头部标题布局
        public static final int activity_community_select_sheyuan_ll_big                            = 2131427577; //布局
        public static final int activity_community_select_sheyuan_tv_info                           = 2131427578; //请选择社员
        public static final int activity_community_select_sheyuan_ll_search                         = 2131427579; //搜索父布局
        public static final int activity_community_select_sheyuan_edit_search                       = 2131427580; //搜索框
        public static final int activity_community_select_sheyuan_ib_search                         = 2131427581; //搜索按钮
        public static final int activity_community_select_sheyuan_listview                          = 2131427582; //社员申请列表

        // 圈子社员页面
        public static final int activity_community_sheyuan_include_tittle                           = 2131427635; //头部标题布局
        public static final int activity_community_sheyuan_ll_big                                   = 2131427636; //布局
        public static final int activity_community_sheyuan_listview                                 = 2131427637; //社员列表

        // 圈子选择标签页面
        public static final int activity_community_select_tag_include_tittle                        = 2131427583; //头部标题布局
        public static final int activity_community_select_tag_listView                              = 2131427584; //列表
        public static final int activity_community_select_tag_new_include_tittle                    = 2131427585; //头部标题布局-新增
        public static final int activity_community_select_tag_new_exp_listView                      = 2131427586; //新增-列表（可伸缩）

        // 圈子选择小米页面
        public static final int activity_community_select_xiaomi_include_tittle                     = 2131427587; //头部标题布局
        public static final int activity_community_select_xiaomi_ll_info                            = 2131427588; //布局：小米管理员
        public static final int activity_community_select_xiaomi_tv_info                            = 2131427589; //提示
        public static final int activity_community_select_xiaomi_tv_info_right                      = 2131427590; //数量
        public static final int activity_community_select_xiaomi_listview_selected                  = 2131427591; //被选中的小米列表
        public static final int activity_community_select_xiaomi_ll_search                          = 2131427592; //搜索父布局
        public static final int activity_community_select_xiaomi_edit_search                        = 2131427593; //搜索框
        public static final int activity_community_select_xiaomi_ib_clean                           = 2131427594; //清空
        public static final int activity_community_select_xiaomi_ib_search                          = 2131427595; //搜索按钮
        public static final int activity_community_select_xiaomi_listview                           = 2131427599; //社员申请列表

        // 圈子选择小米页面
        public static final int activity_community_select_xiaomi_add_ll_info                        = 2131427596; //布局：小米管理员
        public static final int activity_community_select_xiaomi_add_tv_info                        = 2131427597; //提示
        public static final int activity_community_select_xiaomi_add_tv_info_right                  = 2131427598; //数量

        // 圈子发布内容页面--图文
        public static final int activity_community_send_include_tittle                              = 2131427600; //头部标题布局
        public static final int activity_community_send_ll_big                                      = 2131427601; //布局
        public static final int activity_community_send_ll_headview                                 = 2131427602; //布局
        public static final int activity_community_send_ll_image                                    = 2131427603; //选择图片布局
        public static final int activity_community_send_iv_image                                    = 2131427604; //选择图片图标
        public static final int activity_community_send_tv_image                                    = 2131427605; //选择图片文字
        public static final int activity_community_send_rl_video                                    = 2131427606; //选择视频布局
        public static final int activity_community_send_iv_video                                    = 2131427607; //选择视频图标
        public static final int activity_community_send_tv_video                                    = 2131427608; //选择视频文字
        public static final int activity_community_send_iv_community_title                          = 2131427609; //图片/视频预览
        public static final int activity_community_send_iv_community_content                        = 2131427611; //图片/视频预览
        public static final int activity_community_send_edit_community_title                        = 2131427610; //帖子标题
        public static final int activity_community_send_edit_community_content                      = 2131427612; //帖子内容
        public static final int activity_community_send_tv_community_tag                            = 2131427613; //标签类型
        public static final int activity_community_send_gridview                                    = 2131427614; //图片列表
        public static final int activity_community_send_checkBox                                    = 2131427615; //活动栏
        public static final int activity_community_send_btn_send                                    = 2131427616; //发布按钮

        // 圈子发布内容页面--图片
        public static final int activity_community_send_image_include_tittle                        = 2131427617; //头部标题布局
        public static final int activity_community_send_image_ll_big                                = 2131427618; //布局
        public static final int activity_community_send_image_ll_image                              = 2131427619; //选择图片布局
        public static final int activity_community_send_image_iv_image                              = 2131427620; //选择图片图标
        public static final int activity_community_send_image_tv_image                              = 2131427621; //选择图片文字
        public static final int activity_community_send_image_iv_community_content                  = 2131427622; //图片/视频预览
        public static final int activity_community_send_image_edit_community_content                = 2131427623; //帖子内容
        public static final int activity_community_send_image_checkBox                              = 2131427624; //活动栏
        public static final int activity_community_send_image_btn_send                              = 2131427625; //发布按钮

        // 圈子发布内容页面--视频
        public static final int activity_community_send_video_include_tittle                        = 2131427626; //头部标题布局
        public static final int activity_community_send_video_ll_big                                = 2131427627; //布局
        public static final int activity_community_send_video_rl_video                              = 2131427628; //选择视频布局
        public static final int activity_community_send_video_tv_video                              = 2131427630; //选择视频文字
        public static final int activity_community_send_video_iv_video                              = 2131427629; //选择视频图标
        public static final int activity_community_send_video_iv_community_content                  = 2131427631; //图片/视频预览
        public static final int activity_community_send_video_edit_community_content                = 2131427632; //帖子内容
        public static final int activity_community_send_video_checkBox                              = 2131427633; //活动栏
        public static final int activity_community_send_video_btn_send                              = 2131427634; //发布按钮

        // 圈子详情页面
        public static final int activity_community_detail_v1_1_ll_head                              = 2131427498; //头布局-升级
        public static final int activity_community_detail_v1_1_back                                 = 2131427499; //返回事件
        public static final int activity_community_detail_v1_1_btn_right                            = 2131427500; //右侧布局-弹出popupWindow
        public static final int activity_community_detail_v1_1_ptr                                  = 2131427497; //刷新布局
        public static final int activity_community_detial_v1_1_ll_comunity_info                     = 2131427501; //圈子信息布局
        public static final int activity_community_detial_v1_1_iv_comunityPortrait                  = 2131427502; //圈子头像
        public static final int activity_community_detial_v1_1_iv_comunityVip                       = 2131427503; //圈子VIP图标
        public static final int activity_community_detial_v1_1_tv_communityName                     = 2131427504; //圈子名称
        public static final int activity_community_detial_v1_1_tv_communityManege                   = 2131427505; //圈子管理按钮

        public static final int activity_community_detial_v1_1_tv_communityShare                    = 2131427506; //圈子分享按钮
        public static final int activity_community_detial_v1_1_tv_communityOwner                    = 2131427507; //圈子拥有者名称
        public static final int activity_community_detial_v1_1_tv_communityId                       = 2131427508; //圈子ID
        public static final int activity_community_detial_v1_1_tv_communityIntro                    = 2131427509; //圈子简介
        public static final int activity_community_detial_v1_1_tv_communityAddress                  = 2131427510; //圈子地址
        public static final int activity_community_detail_v1_1_communityMember                      = 2131427511; //圈子成员数

        public static final int activity_community_detial_v1_1_ll_joinMemberCount                   = 2131427512; //点击参与人数
        public static final int activity_community_detial_v1_1_ll_communityMemberSubList            = 2131427513; //参与人员头像列表

        public static final int activity_community_detail_v1_1_indicatorLayout                      = 2131427514;
        public static final int activity_community_detail_v1_1_indicator                            = 2131427515;

        public static final int activity_community_detail_v1_1_vp_contentList                       = 2131427516; //圈子发帖内容列表
        public static final int activity_community_detail_v1_1_rl_send                              = 2131427517; //发帖按钮
        public static final int activity_community_detail_v1_1_rl_center                            = 2131427518; //发帖图标
        public static final int activity_community_detail_v1_1_ib_open                              = 2131427519; //展开父布局
        public static final int activity_community_detail_v1_1_ib_image                             = 2131427521; //图片父布局
        public static final int activity_community_detail_v1_1_ib_video                             = 2131427520; //视频布局

        public static final int activity_community_detail_rl_send                                   = 2131428761; //发帖按钮
        public static final int activity_community_detail_ib_open                                   = 2131428762; //展开父布局
        public static final int activity_community_detail_ib_image                                  = 2131428763; //图片父布局
        public static final int activity_community_detail_ib_video                                  = 2131428764; //视频布局

        //创建圈子确定页面
        public static final int activity_community_create_ok_ll_big                                 = 2131427466; //大布局
        public static final int activity_community_create_ok_rl_communit                            = 2131427468;//创建成功后的圈子内容详情
        public static final int activity_community_create_ok_tv_communit_name                       = 2131427470;//圈子标题
        public static final int activity_community_create_ok_tv_communit_info                       = 2131427471;//圈子内容描述
        public static final int activity_community_create_ok_rl_weChat                              = 2131427473;//微信好友邀请按钮
        public static final int activity_community_create_ok_tv_weChat_name                         = 2131427475;//微信好友邀请按钮文字
        public static final int activity_community_create_ok_rl_weChat_quan                         = 2131427476;//微信朋友圈邀请按钮
        public static final int activity_community_create_ok_iv_weChat_quan                         = 2131427477;//微信朋友圈邀请按钮图标
        public static final int activity_community_create_ok_tv_weChat_name_quan                    = 2131427478;//微信朋友圈邀请按钮文字

        public static final int activity_community_create_ok_tv_communit_num                        = 2131427472;//圈子数字id
        public static final int activity_community_create_ok_ll_qrCode                              = 2131427479;//圈子二维码按钮
        public static final int activity_community_create_ok_tv_qrCode_name                         = 2131427480;//圈子二维码按钮文字
        public static final int activity_community_create_ok_tv_qrCode_info                         = 2131427481;//圈子二维码说明文字

        //创建圈子认证页面
        public static final int activity_community_create_renzheng_include_title                    = 2131427484;//标题布局
        public static final int activity_community_create_renzheng_ll_big                           = 2131427485;//大布局
        public static final int activity_community_create_renzheng_edit_name                        = 2131427486;//名字编辑框
        public static final int activity_community_create_renzheng_edit_address                     = 2131427487;//地址编辑框
        public static final int activity_community_create_renzheng_btn_send                         = 2131427489;//提交按钮

        //创建圈子分享页面
        public static final int activity_community_create_share_include_title                       = 2131427490;//标题布局
        public static final int activity_community_create_share_ll_big                              = 2131427491;//大布局
        public static final int activity_community_create_share_iv_weixin                           = 2131427492;//微信朋友按钮
        public static final int activity_community_create_share_iv_pengyouquan                      = 2131427493;//朋友圈按钮
        public static final int activity_community_create_share_iv_qq                               = 2131427494;//qq按钮
        public static final int activity_community_create_share_iv_weibo                            = 2131427495;//微博按钮

        //创建圈子选择标签页面
        public static final int activity_community_create_tag_gridview                              = 2131427488;

        //创建圈子编辑信息界面
        public static final int activity_community_edit_include_tittle                              = 2131427522;//标题布局
        public static final int activity_community_edit_ll_big                                      = 2131427523;//大布局
        public static final int activity_community_edit_iv_headView                                 = 2131427524;//头像
        public static final int activity_community_edit_tv_name_title                               = 2131427525;//标题文字
        public static final int activity_community_edit_tv_name_info                                = 2131427527;//圈子名字小字提示
        public static final int activity_community_edit_edit_name                                   = 2131427526;//名字编辑框
        public static final int activity_community_edit_tv_info_title                               = 2131427528;//标题文字
        public static final int activity_community_edit_edit_info                                   = 2131427529;//简介编辑框
        public static final int activity_community_edit_tv_address_title                            = 2131427530;//地址标题
        public static final int activity_community_edit_edit_address                                = 2131427531;//地址可编辑框
        public static final int activity_community_edit_tv_phone_title                              = 2131427532;//标题文字
        public static final int activity_community_edit_edit_phone                                  = 2131427533;//电话编辑框
        public static final int activity_community_edit_tv_cancel                                   = 2131427535;//左上角取消
        public static final int activity_community_edit_tv_ok                                       = 2131427534;//右上角确定


        //帖子详情页面
        public static final int activity_content_detail_ptr                                   = 2131427647;

        public static final int activity_content_detail_root                                  = 2131427645;
        public static final int activity_content_detail_include_title                         = 2131427646;
        public static final int activity_content_detail_pb_loading                         = 2131427658;
        public static final int activity_content_detail_vv_video                         = 2131427654;
        public static final int activity_content_detail_iv_cover                         = 2131427655;
        public static final int activity_content_detail_tv_time                         = 2131427652;
        public static final int activity_content_detail_tv_postName                         = 2131427651;
        public static final int activity_content_detail_ll_post                         = 2131427649;
        public static final int activity_content_detail_iv_postPortrait                         = 2131427650;
        public static final int activity_content_detail_gv_pic                         = 2131427659;
        public static final int activity_content_detail_ll_titleLayout                         = 2131427660;
        public static final int activity_content_detail_tv_title                         = 2131427661;
        public static final int activity_content_detail_tv_text                         = 2131427662;
        public static final int activity_content_detail_ll_tagLayout                         = 2131427663;
        public static final int activity_content_detail_tv_tag                         = 2131427664;
        public static final int activity_content_detail_ll_communityLayout                         = 2131427665;
        public static final int activity_content_detail_iv_communityPortrait                         = 2131427666;
        public static final int activity_content_detail_tv_communityName                         = 2131427667;
        public static final int activity_content_detail_tv_communityId                         = 2131427668;
        public static final int activity_content_detail_btn_joinCommunity                         = 2131427669;
        public static final int activity_content_detail_ll_see                         = 2131427670;
        public static final int activity_content_detail_tv_see                         = 2131427671;
        public static final int activity_content_detail_ll_praise                         = 2131427672;
        public static final int activity_content_detail_iv_praise                         = 2131427673;
        public static final int activity_content_detail_tv_praise                         = 2131427674;
        public static final int activity_content_detail_ll_share                         = 2131427677;
        public static final int activity_content_detail_iv_play                         = 2131427656;
        public static final int activity_content_detail_ll_comment                         = 2131427675;
        public static final int activity_content_detail_tv_comment                         = 2131427676;
        public static final int activity_content_detail_rl_videoLayout                         = 2131427653;
        public static final int activity_content_detail_iv_playIcon                         = 2131427657;
        public static final int activity_content_detail_iv_share                         = 2131427678;
        public static final int activity_content_detail_tv_commentCount                         = 2131427679;
        public static final int activity_content_detail_lv_comments                         = 2131427680;
        public static final int activity_content_detail_ll_toComment                         = 2131427681;
        public static final int activity_content_detail_edit_content                         = 2131427682;
        public static final int activity_content_detail_btn_send                         = 2131427683;
        public static final int activity_content_detail_card_content                         = 2131427648;

        //裁剪图片页面
        public static final int activity_crop_image_cancel              =2131427687;
        public static final int activity_crop_image_save  =2131427688;
        public static final int activity_crop_image_rotate_left =2131427686;
        public static final int activity_crop_image_image =2131427684;
        public static final int activity_crop_image_rotate_right =2131427689;
        public static final int activity_crop_image_bottom =2131427685;

        //主页
        public static final  int activity_maintab_root_layout               =2131427739;
        public static final  int activity_maintab_rl_btn                    =2131427740;
        public static final  int activity_maintab_rl_xinshouyindao          =2131427761;
        public static final  int activity_maintab_iv_xinshouyindao          =2131427762;
        public static final  int activity_maintab_radioGroup_line           =2131427741;
        public static final  int activity_maintab_radioGroup                =2131427742;
        public static final  int activity_maintab_radio_rl_0                =2131427743;
        public static final  int activity_maintab_radio_iv_0                =2131427744;
        public static final  int activity_maintab_radio_tv_0_msg            =2131427745;
        public static final  int activity_maintab_radio_btn_0               =2131427746;
        public static final  int activity_maintab_radio_rl_1                =2131427747;
        public static final  int activity_maintab_radio_iv_1                =2131427748;
        public static final  int activity_maintab_radio_tv_1_msg            =2131427749;
        public static final  int activity_maintab_radio_btn_1               =2131427750;
        public static final  int activity_maintab_radio_rl_send             =2131427751;
        public static final  int activity_maintab_radio_iv_send             =2131427752;
        public static final  int activity_maintab_radio_rl_2                =2131427753;
        public static final  int activity_maintab_radio_iv_2                =2131427754;
        public static final  int activity_maintab_radio_tv_2_msg            =2131427755;
        public static final  int activity_maintab_radio_btn_2               =2131427756;
        public static final  int activity_maintab_radio_rl_3                =2131427757;
        public static final  int activity_maintab_radio_iv_3                =2131427758;
        public static final  int activity_maintab_radio_tv_3_msg            =2131427759;
        public static final  int activity_maintab_radio_btn_3               =2131427760;
        public static final  int activity_maintab_dockMenu                  =2131427763;

        //圈子首页活动界面控件
        public static final int activity_sollalix_tuijian_rl_title            =2131427690;
        public static final int activity_sollalix_tuijian_view_line_center    =2131427691;
        public static final int activity_sollalix_tuijian_ll_tuijian          =2131427692;
        public static final int activity_sollalix_tuijian_tv_tuijian          =2131427693;
        public static final int activity_sollalix_tuijian_view_line_tuijian   =2131427694;
        public static final int activity_sollalix_tuijian_ll_community        =2131427695;
        public static final int activity_sollalix_tuijian_tv_community        =2131427696;
        public static final int activity_sollalix_tuijian_view_line_community =2131427697;
        public static final int activity_sollalix_tuijian_tv_bate_tag         =2131427698;
        public static final int activity_sollalix_tuijian_ib_search           =2131427699;
        public static final int activity_sollalix_framelayout                 =2131427700;

        //彩蛋页面的控件
        public static final  int activity_egg_lv_list                       =2131427703;
        public static final  int activity_eggs_include_tittle               =2131427701;
        public static final  int activity_eggs_ll_big                       =2131427702;

        //邀请好友页面控件
        public static final int activity_invitation_include_tittle         = 2131427704; //头部标题布局
        public static final int activity_invitation_rl_big                 = 2131427705;
        public static final int activity_invitation_ll_switch              = 2131427706;
        public static final int activity_invitation_ll_addressBook         = 2131427707;
        public static final int activity_invitation_iv_addressBook         = 2131427708;
        public static final int activity_invitation_tv_addressBook         = 2131427709;
        public static final int activity_invitation_view_addressBook       = 2131427710;
        public static final int activity_invitation_ll_other               = 2131427711;
        public static final int activity_invitation_iv_other               = 2131427712;
        public static final int activity_invitation_tv_other               = 2131427713;
        public static final int activity_invitation_view_other             = 2131427714;
        public static final int activity_invitation_view_head              = 2131427715;
        public static final int activity_invitation_ll_btn                 = 2131427716;
        public static final int activity_invitation_framelayout            = 2131427717;
        // 登录框
        public static final int activity_login_ll_all                           = 2131427718; //总父布局
        public static final int activity_login_include_title                    = 2131427719; // 标题布局
        public static final int activity_login_ll_keyBoardLineaLayout           = 2131427720; // 用于软键盘空白出的点击区域
        public static final int activity_login_sv_scrollView                    = 2131427721; // 滚动控件
        public static final int activity_login_ll_main_panel                    = 2131427722; // 总父布局
        public static final int activity_login_iv_slogan                        = 2131427723; //slogan
        public static final int activity_login_et_username                      = 2131427724; // 用户名

        public static final int activity_login_ll_verifycode                    = 2131427725; // 验证码布局
        public static final int activity_login_tv_title                         = 2131427726; // 邀请码
        public static final int activity_login_et_verifycode                    = 2131427727; // 验证码
        public static final int activity_login_tv_verifycode                    = 2131427728; // 验证码
        public static final int activity_login_tv_login                         = 2131427729; // 登录按钮
        public static final int activity_login_tv_protocal                      = 2131427730; // 协议
        public static final int activity_login_ll_open_login                    = 2131427731; // 第三方登录布局
        public static final int activity_login_tv_qq                            = 2131427732; //qq
        public static final int activity_login_tv_weixin                        = 2131427733; // 微信布局
        public static final int activity_login_ll_weibo                         = 2131427734; // 微博布局
        public static final int activity_login_tv_weibo                         = 2131427735; //微博

        // 动态页面
        public static final int activity_moment_new_include_tittle              = 2131427764; // 头部标题布局
        public static final int activity_moment_new_rl_content                  = 2131427765;
        public static final int activity_moment_new_ll_tags                     = 2131427766;
        public static final int activity_moment_new_listView_tags               = 2131427767;
        public static final int activity_moment_new_indicator                   = 2131427768;
        public static final int activity_moment_new_iv_tags                     = 2131427769;
        public static final int activity_moment_new_view_tags_below_line        = 2131427770;
        public static final int activity_moment_new_viewpager                   = 2131427771;
        public static final int activity_moment_new_tags_rl                     = 2131427772;
        public static final int activity_moment_new_tags_tv_info                = 2131427773;
        public static final int activity_moment_new_tags_iv_tags                = 2131427774;
        public static final int activity_moment_new_tags_below_line             = 2131427775;
        public static final int activity_moment_new_tags_listview               = 2131427776;

        // 我的圈子页面
        public static final int activity_my_community_include_title             = 2131427788; // 标题布局
        public static final int activity_my_community_back                      = 2131427792; // 返回
        public static final int activity_my_community_indicator                 = 2131427798;

    }
}
