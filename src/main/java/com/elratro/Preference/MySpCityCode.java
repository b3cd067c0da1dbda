/*
 * Keeps two lookup tables between Chinese region names and seven-digit code strings, stored
 * through the inherited helpers of MySpUtils under one store name. initData builds a name-to-code
 * table and a code-to-name table as JSONObject instances and writes each as JSON text under its
 * own key. It then sets a boolean flag, so hasCityCodeTag can tell a caller whether that seeding
 * step has run. getCityCode and getCodeCity read the tables back through the base class's getData.
 * The two builders are protected and reached from initData by ordinary dispatch, so a subclass
 * that overrides them changes what gets stored.
 */
package com.elratro.Preference;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds only key names, table contents and the seeding sequence; every actual read and write goes
 * through the base class's putString, putBoolean, getData and getBoolean. Callers normally build
 * an instance, check hasCityCodeTag, call initData if the flag is not set, and afterwards read
 * either table.
 */
public class MySpCityCode extends MySpUtils {
    /**
     * Key under which initData stores the name-to-code JSON text and from which getCityCode reads
     * it. The writer and reader share this one field, so renaming the string changes both sides
     * together, but text already stored under the old key is no longer read.
     */
    private String MyCityCode_Key_CityCode = "MyCityCode_CityCode";
    /**
     * Key for the code-to-name JSON text, shared in the same way by putStringCodeCity and
     * getCodeCity. It must differ from the other two keys, or one table's text would overwrite the
     * other's or the flag.
     */
    private String MyCityCode_Key_CodeCity = "MyCityCode_CodeCity";
    /**
     * Key for the boolean seeding flag. Unlike the two keys above it holds a boolean rather than
     * text, and it is written with putBoolean and read with getBoolean.
     */
    private String MyCityCode_Tag = "MyCityCode_Tag";

    /**
     * Every instance hands the same literal name to the base constructor, so all instances built
     * this way name the same store for their three keys.
     */
    public MySpCityCode(Context context) {
        super("MyCityCode");
    }

    /**
     * Writes the given text under the name-to-code key and returns this instance, so calls can be
     * chained as initData does. getCityCode later turns the same stored text back into a
     * JSONObject through getData, so the value passed here is expected to be JSON object text such
     * as that produced by getJSONCityCode().toString().
     */
    public MySpCityCode putStringCityCode(String value) {
        putString(MyCityCode_Key_CityCode, value);
        return this;
    }

    /**
     * Counterpart of putStringCityCode for the code-to-name key. It also returns this for
     * chaining. The text stored here is what getCodeCity hands to getData, so it should be the
     * JSON text of an object whose keys are code strings.
     */
    public MySpCityCode putStringCodeCity(String value) {
        putString(MyCityCode_Key_CodeCity, value);
        return this;
    }

    /**
     * Stores the given boolean, not an int, under the tag key and returns this for chaining.
     * initData passes true here as its final step, and hasCityCodeTag reads the value back.
     */
    public MySpCityCode putIntCodeCityTag(boolean value) {
        putBoolean(MyCityCode_Tag, value);
        return this;
    }

    /**
     * Returns whatever getData produces for the code-to-name key. After initData has run, looking
     * up the key "1050500" in the result gives "广州市". Before any text has been stored under this
     * key, the result is whatever the base class returns for an absent entry.
     */
    public JSONObject getCodeCity() {
        return getData(MyCityCode_Key_CodeCity);
    }

    /**
     * Returns the name-to-code table through getData. After initData, looking up "广州市" gives
     * "1050500". The value comes back as a string, not a number, because every pair was put as two
     * strings.
     */
    public JSONObject getCityCode() {
        return getData(MyCityCode_Key_CityCode);
    }

    /**
     * Reads the flag that initData sets. It is the check a caller can make before deciding whether
     * the tables still need to be seeded. For a store where the key was never written, the result
     * is the base getBoolean default.
     */
    public boolean hasCityCodeTag() {
        return getBoolean(MyCityCode_Tag);
    }

    /**
     * Seeds the store in a fixed order: the name-to-code table, then the code-to-name table, then
     * the flag. Each builder returns a freshly built object, so calling initData a second time
     * stores the same pairs again over the earlier text rather than adding to it. The method
     * returns this, so a call like initData().hasCityCodeTag() chains.
     */
    public MySpCityCode initData() {
        JSONObject city_code = getJSONCityCode();
        // toString on a JSONObject gives compact JSON text with every code still quoted. That text
        // is what getCityCode later has to turn back into an object.
        String city_code_str = city_code.toString();
        putStringCityCode(city_code_str);

        // Built and stored only after the first table's text has been handed to putStringCityCode.
        // The two tables are therefore written by two separate calls, not as one combined value.
        JSONObject code_city = getJSONCodeCity();
        String code_city_str = code_city.toString();
        putStringCodeCity(code_city_str);

        // Written last, so a true flag from this call means both string put calls above were
        // reached first. Moving this line above them would let the flag be set before either table
        // had been written.
        putIntCodeCityTag(true);

        return this;
    }

    /**
     * Builds the name-to-code table, with every code stored as a string so it keeps its exact
     * seven-character text. The entries run in groups. Each group opens with an entry whose code
     * ends in 0000, followed by names whose codes share that entry's first three digits. Names
     * must be unique, because JSONObject.put replaces the value of an existing key, so a repeated
     * name would keep only its later code.
     */
    protected JSONObject getJSONCityCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The single root entry, 1000000. Each group code below is larger, running from
            // 1010000 to 1340000 and rising by 10000 from one group to the next, for 34 groups.
            jsonObject.put("中国", "1000000");

            // First group. The group code is 1010000, and member codes add hundreds to it, so 合肥市
            // is 1010000 + 200 = 1010200. The steps are not always one hundred: 毫州市 follows 宿州市 at
            // 1010700, not 1010600. A code therefore has to be read from the table, not computed
            // from an entry's position.
            jsonObject.put("安徽省", "1010000");
            jsonObject.put("六安市", "1010100");
            jsonObject.put("合肥市", "1010200");
            jsonObject.put("安庆市", "1010300");
            jsonObject.put("宣城市", "1010400");
            jsonObject.put("宿州市", "1010500");
            jsonObject.put("毫州市", "1010700");
            jsonObject.put("池州市", "1010800");
            jsonObject.put("淮北市", "1010900");
            jsonObject.put("淮南市", "1011000");
            jsonObject.put("滁州市", "1011100");
            jsonObject.put("芜湖市", "1011200");
            jsonObject.put("蚌埠市", "1011300");
            jsonObject.put("铜陵市", "1011400");
            jsonObject.put("阜阳市", "1011500");
            jsonObject.put("马鞍山市", "1011600");
            jsonObject.put("黄山市", "1011700");

            // A group can hold only two entries, whose names differ in text ("北京" and "北京市").
            // Because of that they are separate keys with separate codes, 1020000 and 1020100. The
            // same two-entry shape appears for 重庆, 上海, 天津, 台湾省, 澳门 and 香港 below.
            jsonObject.put("北京", "1020000");
            jsonObject.put("北京市", "1020100");

            jsonObject.put("重庆", "1030000");
            jsonObject.put("重庆市", "1030100");

            jsonObject.put("福建省", "1040000");
            jsonObject.put("三明市", "1040100");
            jsonObject.put("南平市", "1040200");
            jsonObject.put("厦门市", "1040300");
            jsonObject.put("宁德市", "1040400");
            jsonObject.put("泉州市", "1040500");
            jsonObject.put("漳州市", "1040600");
            jsonObject.put("福州市", "1040700");
            jsonObject.put("莆田市", "1040800");
            jsonObject.put("龙岩市", "1040900");

            // Largest group here, with members running from 1050100 to 1052100 in steps of 100.
            // 深圳市, for example, is 1050000 + 1300 = 1051300.
            jsonObject.put("广东省", "1050000");
            jsonObject.put("东莞市", "1050100");
            jsonObject.put("中山市", "1050200");
            jsonObject.put("云浮市", "1050300");
            jsonObject.put("佛山市", "1050400");
            jsonObject.put("广州市", "1050500");
            jsonObject.put("惠州市", "1050600");
            jsonObject.put("揭阳市", "1050700");
            jsonObject.put("梅州市", "1050800");
            jsonObject.put("汕头市", "1050900");
            jsonObject.put("汕尾市", "1051000");
            jsonObject.put("江门市", "1051100");
            jsonObject.put("河源市", "1051200");
            jsonObject.put("深圳市", "1051300");
            jsonObject.put("清远市", "1051400");
            jsonObject.put("湛江市", "1051500");
            jsonObject.put("潮州市", "1051600");
            jsonObject.put("珠海市", "1051700");
            jsonObject.put("肇庆市", "1051800");
            jsonObject.put("茂名市", "1051900");
            jsonObject.put("阳江市", "1052000");
            jsonObject.put("韶关市", "1052100");

            jsonObject.put("广西省", "1060000");
            jsonObject.put("北海市", "1060100");
            jsonObject.put("南宁市", "1060200");
            jsonObject.put("崇左市", "1060300");
            jsonObject.put("来宾市", "1060400");
            jsonObject.put("柳州市", "1060500");
            jsonObject.put("梧州市", "1060600");
            jsonObject.put("河池市", "1060700");
            jsonObject.put("玉林市", "1060800");
            jsonObject.put("百色市", "1060900");
            jsonObject.put("贵港市", "1061000");
            jsonObject.put("贺州市", "1061100");
            jsonObject.put("钦州市", "1061200");
            jsonObject.put("防城港市", "1061300");
            jsonObject.put("桂林市", "1061400");

            jsonObject.put("甘肃省", "1070000");
            jsonObject.put("临夏回族自治州", "1070100");
            jsonObject.put("兰州市", "1070200");
            jsonObject.put("嘉峪关市", "1070300");
            jsonObject.put("天水市", "1070400");
            jsonObject.put("定西市", "1070500");
            jsonObject.put("平凉市", "1070600");
            jsonObject.put("庆阳市", "1070700");
            jsonObject.put("张掖市", "1070800");
            jsonObject.put("武威市", "1070900");
            jsonObject.put("甘南藏族自治州", "1071000");
            jsonObject.put("白银市", "1071100");
            jsonObject.put("酒泉市", "1071200");
            jsonObject.put("金昌市", "1071300");
            jsonObject.put("陇南市", "1071400");

            jsonObject.put("贵州省", "1080000");
            jsonObject.put("六盘水市", "1080100");
            jsonObject.put("安顺市", "1080200");
            jsonObject.put("毕节市", "1080300");
            jsonObject.put("贵阳市", "1080400");
            jsonObject.put("遵义市", "1080500");
            jsonObject.put("铜仁市", "1080600");
            jsonObject.put("黔东南苗族侗族自治州", "1080700");
            jsonObject.put("黔南布依族苗族自治州", "1080800");
            jsonObject.put("黔西南布依族苗族自治州", "1080900");

            jsonObject.put("河北省", "1090000");
            jsonObject.put("保定市", "1090100");
            jsonObject.put("唐山市", "1090200");
            jsonObject.put("廊坊市", "1090300");
            jsonObject.put("张家口市", "1090400");
            jsonObject.put("承德市", "1090500");
            jsonObject.put("沧州市", "1090600");
            jsonObject.put("石家庄市", "1090700");
            jsonObject.put("秦皇岛市", "1090800");
            jsonObject.put("衡水市", "1090900");
            jsonObject.put("邢台市", "1091000");
            jsonObject.put("邯郸市", "1091100");

            jsonObject.put("河南省", "1100000");
            jsonObject.put("三门峡市", "1100100");
            jsonObject.put("信阳市", "1100200");
            jsonObject.put("南阳市", "1100300");
            jsonObject.put("周口市", "1100400");
            jsonObject.put("商丘市", "1100500");
            jsonObject.put("安阳市", "1100600");
            jsonObject.put("平顶山市", "1100700");
            jsonObject.put("开封市", "1100800");
            jsonObject.put("新乡市", "1100900");
            jsonObject.put("洛阳市", "1101000");
            jsonObject.put("漯河市", "1101100");
            jsonObject.put("濮阳市", "1101200");
            jsonObject.put("焦作市", "1101300");
            jsonObject.put("许昌市", "1101400");
            jsonObject.put("郑州市", "1101500");
            jsonObject.put("驻马店市", "1101600");
            jsonObject.put("鹤壁市", "1101700");

            // Codes in this group jump: 三亚市 is 1110200 and the next entry, 海口市, is 1111300. This
            // is another case where the numeric order of codes does not follow list position.
            jsonObject.put("海南省", "1110000");
            jsonObject.put("海南省直辖县级行政单位", "1110100");
            jsonObject.put("三亚市", "1110200");
            jsonObject.put("海口市", "1111300");

            // Here the codes jump from 1120800 for 武汉市 to 1121100 for 荆州市. Code ranges between
            // entries are not all filled, and a lookup of a code absent from the table finds no
            // entry.
            jsonObject.put("湖北省", "1120000");
            jsonObject.put("湖北省直辖县级行政单位", "1120100");
            jsonObject.put("十堰市", "1120200");
            jsonObject.put("咸宁市", "1120300");
            jsonObject.put("天门市", "1120400");
            jsonObject.put("孝感市", "1120500");
            jsonObject.put("宜昌市", "1120600");
            jsonObject.put("恩施土家族苗族自治州", "1120700");
            jsonObject.put("武汉市", "1120800");
            jsonObject.put("荆州市", "1121100");
            jsonObject.put("荆门市", "1121200");
            jsonObject.put("襄阳市", "1121300");
            jsonObject.put("鄂州市", "1121400");
            jsonObject.put("随州市", "1121500");
            jsonObject.put("黄冈市", "1121600");
            jsonObject.put("黄石市", "1121700");

            jsonObject.put("湖南省", "1130000");
            jsonObject.put("娄底市", "1130100");
            jsonObject.put("岳阳市", "1130200");
            jsonObject.put("常德市", "1130300");
            jsonObject.put("张家界市", "1130400");
            jsonObject.put("怀化市", "1130500");
            jsonObject.put("株洲市", "1130600");
            jsonObject.put("永州市", "1130700");
            jsonObject.put("湘潭市", "1130800");
            jsonObject.put("湘西土家族苗族自治州", "1130900");
            jsonObject.put("益阳市", "1131000");
            jsonObject.put("衡阳市", "1131100");
            jsonObject.put("邵阳市", "1131200");
            jsonObject.put("郴州市", "1131300");
            jsonObject.put("长沙市", "1131400");

            jsonObject.put("黑龙江省", "1140000");
            jsonObject.put("七台河市", "1140100");
            jsonObject.put("伊春市", "1140200");
            jsonObject.put("佳木斯市", "1140300");
            jsonObject.put("双鸭山市", "1140400");
            jsonObject.put("哈尔滨市", "1140500");
            jsonObject.put("大兴安岭地区", "1140600");
            jsonObject.put("大庆市", "1140700");
            jsonObject.put("牡丹江市", "1140800");
            jsonObject.put("绥化市", "1140900");
            jsonObject.put("鸡西市", "1141000");
            jsonObject.put("鹤岗市", "1141100");
            jsonObject.put("黑河市", "1141200");
            jsonObject.put("齐齐哈尔市", "1141300");

            // "吉林省" opens the group and "吉林市" is a member. They are different strings and so
            // different keys, and each keeps its own code, 1150000 and 1150100.
            jsonObject.put("吉林省", "1150000");
            jsonObject.put("吉林市", "1150100");
            jsonObject.put("四平市", "1150200");
            jsonObject.put("延边朝鲜族自治州", "1150300");
            jsonObject.put("松原市", "1150400");
            jsonObject.put("白城市", "1150500");
            jsonObject.put("白山市", "1150600");
            jsonObject.put("辽源市", "1150700");
            jsonObject.put("通化市", "1150800");
            jsonObject.put("长春市", "1150900");

            jsonObject.put("江苏省", "1160000");
            jsonObject.put("南京市", "1160100");
            jsonObject.put("南通市", "1160200");
            jsonObject.put("宿迁市", "1160300");
            jsonObject.put("常州市", "1160400");
            jsonObject.put("徐州市", "1160500");
            jsonObject.put("扬州市", "1160600");
            jsonObject.put("无锡市", "1160700");
            jsonObject.put("泰州市", "1160800");
            jsonObject.put("淮安市", "1160900");
            jsonObject.put("盐城市", "1161000");
            jsonObject.put("苏州市", "1161100");
            jsonObject.put("连云港市", "1161200");
            jsonObject.put("镇江市", "1161300");

            jsonObject.put("江西省", "1170000");
            jsonObject.put("上饶市", "1170100");
            jsonObject.put("九江市", "1170200");
            jsonObject.put("南昌市", "1170300");
            jsonObject.put("吉安市", "1170400");
            jsonObject.put("宜春市", "1170500");
            jsonObject.put("抚州市", "1170600");
            jsonObject.put("新余市", "1170700");
            jsonObject.put("景德镇市", "1170800");
            jsonObject.put("萍乡市", "1170900");
            jsonObject.put("赣州市", "1171000");
            jsonObject.put("鹰潭市", "1171100");

            jsonObject.put("辽宁省", "1180000");
            jsonObject.put("丹东市", "1180100");
            jsonObject.put("大连市", "1180200");
            jsonObject.put("抚顺市", "1180300");
            jsonObject.put("朝阳市", "1180400");
            jsonObject.put("本溪市", "1180500");
            jsonObject.put("沈阳市", "1180600");
            jsonObject.put("盘锦市", "1180700");
            jsonObject.put("营口市", "1180800");
            jsonObject.put("葫芦岛市", "1180900");
            jsonObject.put("辽阳市", "1181000");
            jsonObject.put("铁岭市", "1181100");
            jsonObject.put("锦州市", "1181200");
            jsonObject.put("阜新市", "1181300");
            jsonObject.put("鞍山市", "1181400");

            // Some group names carry no 省 suffix (内蒙古, 宁夏, 新疆, 西藏). JSONObject keys match only by
            // exact string equality, so a lookup must use the name exactly as written here.
            jsonObject.put("内蒙古", "1190000");
            jsonObject.put("乌兰察布市", "1190100");
            jsonObject.put("乌海市", "1190200");
            jsonObject.put("兴安盟", "1190300");
            jsonObject.put("包头市", "1190400");
            jsonObject.put("呼和浩特市", "1190500");
            jsonObject.put("巴彦淖尔市", "1190600");
            jsonObject.put("赤峰市", "1190700");
            jsonObject.put("通辽市", "1190800");
            jsonObject.put("鄂尔多斯市", "1190900");
            jsonObject.put("锡林郭勒盟", "1191000");
            jsonObject.put("阿拉善盟", "1191100");
            jsonObject.put("呼伦贝尔市", "1191200");

            jsonObject.put("宁夏", "1200000");
            jsonObject.put("中卫市", "1200100");
            jsonObject.put("吴忠市", "1200200");
            jsonObject.put("固原市", "1200300");
            jsonObject.put("石嘴山市", "1200400");
            jsonObject.put("银川市", "1200500");

            jsonObject.put("青海省", "1210000");
            jsonObject.put("果洛藏族自治州", "1210100");
            jsonObject.put("海东地区", "1210200");
            jsonObject.put("海北藏族自治州", "1210300");
            // "海南藏族自治州" begins with the same characters as "海南省" in group 1110000 but is a
            // separate key, mapped to 1210400. A lookup by the shorter text finds only the
            // exact-match entry.
            jsonObject.put("海南藏族自治州", "1210400");
            jsonObject.put("海西蒙古族藏族自治州", "1210500");
            jsonObject.put("玉树藏族自治州", "1210600");
            jsonObject.put("西宁市", "1210700");
            jsonObject.put("黄南藏族自治州", "1210800");

            jsonObject.put("上海", "1220000");
            jsonObject.put("上海市", "1220100");

            jsonObject.put("四川省", "1230000");
            jsonObject.put("乐山市", "1230100");
            jsonObject.put("内江市", "1230200");
            jsonObject.put("凉山彝族自治州", "1230300");
            jsonObject.put("南充市", "1230400");
            jsonObject.put("宜宾市", "1230500");
            jsonObject.put("巴中市", "1230600");
            jsonObject.put("广元市", "1230700");
            jsonObject.put("广安市", "1230800");
            jsonObject.put("德阳市", "1230900");
            jsonObject.put("成都市", "1231000");
            jsonObject.put("攀枝花市", "1231100");
            jsonObject.put("泸州市", "1231200");
            jsonObject.put("甘孜藏族自治州", "1231300");
            jsonObject.put("眉山市", "1231400");
            jsonObject.put("绵阳市", "1231500");
            jsonObject.put("自贡市", "1231600");
            jsonObject.put("资阳市", "1231700");
            jsonObject.put("达州市", "1231800");
            jsonObject.put("遂宁市", "1231900");
            jsonObject.put("阿坝藏族羌族自治州", "1232000");
            jsonObject.put("雅安市", "1232100");

            jsonObject.put("山东省", "1240000");
            jsonObject.put("东营市", "1240100");
            jsonObject.put("临沂市", "1240200");
            jsonObject.put("威海市", "1240300");
            jsonObject.put("德州市", "1240400");
            jsonObject.put("日照市", "1240500");
            jsonObject.put("枣庄市", "1240600");
            jsonObject.put("泰安市", "1240700");
            jsonObject.put("济南市", "1240800");
            jsonObject.put("济宁市", "1240900");
            jsonObject.put("淄博市", "1241000");
            jsonObject.put("滨州市", "1241100");
            jsonObject.put("潍坊市", "1241200");
            jsonObject.put("烟台市", "1241300");
            jsonObject.put("聊城市", "1241400");
            jsonObject.put("莱芜市", "1241500");
            jsonObject.put("青岛市", "1241600");
            jsonObject.put("菏泽市", "1241700");

            jsonObject.put("山西省", "1250000");
            jsonObject.put("临汾市", "1250100");
            jsonObject.put("吕梁市", "1250200");
            jsonObject.put("大同市", "1250300");
            jsonObject.put("太原市", "1250400");
            jsonObject.put("忻州市", "1250500");
            jsonObject.put("晋中市", "1250600");
            jsonObject.put("晋城市", "1250700");
            jsonObject.put("朔州市", "1250800");
            jsonObject.put("运城市", "1250900");
            jsonObject.put("长治市", "1251000");
            jsonObject.put("阳泉市", "1251100");

            jsonObject.put("陕西省", "1260000");
            jsonObject.put("咸阳市", "1260100");
            jsonObject.put("商洛市", "1260200");
            jsonObject.put("安康市", "1260300");
            jsonObject.put("宝鸡市", "1260400");
            jsonObject.put("延安市", "1260500");
            jsonObject.put("榆林市", "1260600");
            jsonObject.put("汉中市", "1260700");
            jsonObject.put("渭南市", "1260800");
            jsonObject.put("西安市", "1260900");
            jsonObject.put("铜川市", "1261000");

            jsonObject.put("天津", "1270000");
            jsonObject.put("天津市", "1270100");

            // In this group the codes skip from 1281000 to 1281200 and from 1281400 to 1281600.
            // They still rise by hundreds from the group code 1280000, but not every hundred is
            // used.
            jsonObject.put("新疆", "1280000");
            jsonObject.put("乌鲁木齐市", "1280100");
            jsonObject.put("新疆维吾尔自治区直辖县级行政单位", "1280200");
            jsonObject.put("伊犁哈萨克自治州", "1280300");
            jsonObject.put("克孜勒苏柯尔克孜自治州", "1280400");
            jsonObject.put("克拉玛依市", "1280500");
            jsonObject.put("博尔塔拉蒙古自治州", "1280600");
            jsonObject.put("吐鲁番地区", "1280700");
            jsonObject.put("和田地区", "1280800");
            jsonObject.put("哈密地区", "1280900");
            jsonObject.put("喀什地区", "1281000");
            jsonObject.put("塔城地区", "1281200");
            jsonObject.put("巴音郭楞蒙古自治州", "1281300");
            jsonObject.put("昌吉回族自治州", "1281400");
            jsonObject.put("阿克苏地区", "1281600");
            jsonObject.put("阿勒泰地区", "1281700");

            jsonObject.put("西藏", "1290000");
            jsonObject.put("山南地区", "1290100");
            jsonObject.put("拉萨市", "1290200");
            jsonObject.put("日喀则地区", "1290300");
            jsonObject.put("昌都地区", "1290400");
            jsonObject.put("林芝地区", "1290500");
            jsonObject.put("那曲地区", "1290600");
            jsonObject.put("阿里地区", "1290700");

            jsonObject.put("云南省", "1300000");
            jsonObject.put("临沧市", "1300100");
            jsonObject.put("丽江市", "1300200");
            jsonObject.put("保山市", "1300300");
            jsonObject.put("大理白族自治州", "1300400");
            jsonObject.put("德宏州市", "1300500");
            jsonObject.put("怒江傈僳族自治州", "1300600");
            jsonObject.put("文山壮族苗族自治州", "1300700");
            jsonObject.put("昆明市", "1300800");
            jsonObject.put("昭通市", "1300900");
            jsonObject.put("普洱市", "1301000");
            jsonObject.put("曲靖市", "1301100");
            jsonObject.put("楚雄彝族自治州", "1301200");
            jsonObject.put("玉溪市", "1301300");
            jsonObject.put("红河哈尼族彝族自治州", "1301400");
            jsonObject.put("西双版纳傣族自治州", "1301500");
            jsonObject.put("迪庆藏族自治州", "1301600");

            jsonObject.put("浙江省", "1310000");
            jsonObject.put("丽水市", "1310100");
            jsonObject.put("台州市", "1310200");
            jsonObject.put("嘉兴市", "1310300");
            jsonObject.put("宁波市", "1310400");
            jsonObject.put("杭州市", "1310500");
            jsonObject.put("温州市", "1310600");
            jsonObject.put("湖州市", "1310700");
            jsonObject.put("绍兴市", "1310800");
            jsonObject.put("舟山市", "1310900");
            jsonObject.put("衢州市", "1311000");
            jsonObject.put("金华市", "1311100");

            // The last three groups, 1320000 to 1340000, each hold two entries, like the
            // municipality groups above. Adding a new group after them would follow the same
            // pattern with the next group code.
            jsonObject.put("台湾省", "1320000");
            jsonObject.put("台北市", "1320100");

            jsonObject.put("澳门", "1330000");
            jsonObject.put("澳门特别行政区", "1330100");

            jsonObject.put("香港", "1340000");
            jsonObject.put("香港特别行政区", "1340100");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new object is returned on each call, so initData's toString of one result does not
        // affect a later call.
        return jsonObject;
    }

    /**
     * Builds the reverse table: the same pairs as getJSONCityCode with key and value swapped,
     * group by group in the same order. The two tables are written out separately, so an entry
     * added, removed or changed in one must be changed in the other as well. Otherwise getCityCode
     * and getCodeCity disagree: for example, 深圳市 maps to "1051300" there, and "1051300" maps back
     * to 深圳市 here.
     */
    protected JSONObject getJSONCodeCity() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Keys in this table are the seven-character code strings. A lookup must pass the code
            // as exact text such as "1000000".
            jsonObject.put("1000000", "中国");

            // Mirrors the first group of the forward table, including the step from "1010500"
            // straight to "1010700". Every name in the forward table appears here exactly once as
            // a value, because every forward code is distinct.
            jsonObject.put("1010000", "安徽省");
            jsonObject.put("1010100", "六安市");
            jsonObject.put("1010200", "合肥市");
            jsonObject.put("1010300", "安庆市");
            jsonObject.put("1010400", "宣城市");
            jsonObject.put("1010500", "宿州市");
            jsonObject.put("1010700", "毫州市");
            jsonObject.put("1010800", "池州市");
            jsonObject.put("1010900", "淮北市");
            jsonObject.put("1011000", "淮南市");
            jsonObject.put("1011100", "滁州市");
            jsonObject.put("1011200", "芜湖市");
            jsonObject.put("1011300", "蚌埠市");
            jsonObject.put("1011400", "铜陵市");
            jsonObject.put("1011500", "阜阳市");
            jsonObject.put("1011600", "马鞍山市");
            jsonObject.put("1011700", "黄山市");

            // Two-entry groups mirror those in the forward table. "1020000" gives "北京", and
            // "1020100" gives "北京市".
            jsonObject.put("1020000", "北京");
            jsonObject.put("1020100", "北京市");

            jsonObject.put("1030000", "重庆");
            jsonObject.put("1030100", "重庆市");

            jsonObject.put("1040000", "福建省");
            jsonObject.put("1040100", "三明市");
            jsonObject.put("1040200", "南平市");
            jsonObject.put("1040300", "厦门市");
            jsonObject.put("1040400", "宁德市");
            jsonObject.put("1040500", "泉州市");
            jsonObject.put("1040600", "漳州市");
            jsonObject.put("1040700", "福州市");
            jsonObject.put("1040800", "莆田市");
            jsonObject.put("1040900", "龙岩市");

            jsonObject.put("1050000", "广东省");
            jsonObject.put("1050100", "东莞市");
            jsonObject.put("1050200", "中山市");
            jsonObject.put("1050300", "云浮市");
            jsonObject.put("1050400", "佛山市");
            jsonObject.put("1050500", "广州市");
            jsonObject.put("1050600", "惠州市");
            jsonObject.put("1050700", "揭阳市");
            jsonObject.put("1050800", "梅州市");
            jsonObject.put("1050900", "汕头市");
            jsonObject.put("1051000", "汕尾市");
            jsonObject.put("1051100", "江门市");
            jsonObject.put("1051200", "河源市");
            jsonObject.put("1051300", "深圳市");
            jsonObject.put("1051400", "清远市");
            jsonObject.put("1051500", "湛江市");
            jsonObject.put("1051600", "潮州市");
            jsonObject.put("1051700", "珠海市");
            jsonObject.put("1051800", "肇庆市");
            jsonObject.put("1051900", "茂名市");
            jsonObject.put("1052000", "阳江市");
            jsonObject.put("1052100", "韶关市");

            jsonObject.put("1060000", "广西省");
            jsonObject.put("1060100", "北海市");
            jsonObject.put("1060200", "南宁市");
            jsonObject.put("1060300", "崇左市");
            jsonObject.put("1060400", "来宾市");
            jsonObject.put("1060500", "柳州市");
            jsonObject.put("1060600", "梧州市");
            jsonObject.put("1060700", "河池市");
            jsonObject.put("1060800", "玉林市");
            jsonObject.put("1060900", "百色市");
            jsonObject.put("1061000", "贵港市");
            jsonObject.put("1061100", "贺州市");
            jsonObject.put("1061200", "钦州市");
            jsonObject.put("1061300", "防城港市");
            jsonObject.put("1061400", "桂林市");

            jsonObject.put("1070000", "甘肃省");
            jsonObject.put("1070100", "临夏回族自治州");
            jsonObject.put("1070200", "兰州市");
            jsonObject.put("1070300", "嘉峪关市");
            jsonObject.put("1070400", "天水市");
            jsonObject.put("1070500", "定西市");
            jsonObject.put("1070600", "平凉市");
            jsonObject.put("1070700", "庆阳市");
            jsonObject.put("1070800", "张掖市");
            jsonObject.put("1070900", "武威市");
            jsonObject.put("1071000", "甘南藏族自治州");
            jsonObject.put("1071100", "白银市");
            jsonObject.put("1071200", "酒泉市");
            jsonObject.put("1071300", "金昌市");
            jsonObject.put("1071400", "陇南市");

            jsonObject.put("1080000", "贵州省");
            jsonObject.put("1080100", "六盘水市");
            jsonObject.put("1080200", "安顺市");
            jsonObject.put("1080300", "毕节市");
            jsonObject.put("1080400", "贵阳市");
            jsonObject.put("1080500", "遵义市");
            jsonObject.put("1080600", "铜仁市");
            jsonObject.put("1080700", "黔东南苗族侗族自治州");
            jsonObject.put("1080800", "黔南布依族苗族自治州");
            jsonObject.put("1080900", "黔西南布依族苗族自治州");

            jsonObject.put("1090000", "河北省");
            jsonObject.put("1090100", "保定市");
            jsonObject.put("1090200", "唐山市");
            jsonObject.put("1090300", "廊坊市");
            jsonObject.put("1090400", "张家口市");
            jsonObject.put("1090500", "承德市");
            jsonObject.put("1090600", "沧州市");
            jsonObject.put("1090700", "石家庄市");
            jsonObject.put("1090800", "秦皇岛市");
            jsonObject.put("1090900", "衡水市");
            jsonObject.put("1091000", "邢台市");
            jsonObject.put("1091100", "邯郸市");

            jsonObject.put("1100000", "河南省");
            jsonObject.put("1100100", "三门峡市");
            jsonObject.put("1100200", "信阳市");
            jsonObject.put("1100300", "南阳市");
            jsonObject.put("1100400", "周口市");
            jsonObject.put("1100500", "商丘市");
            jsonObject.put("1100600", "安阳市");
            jsonObject.put("1100700", "平顶山市");
            jsonObject.put("1100800", "开封市");
            jsonObject.put("1100900", "新乡市");
            jsonObject.put("1101000", "洛阳市");
            jsonObject.put("1101100", "漯河市");
            jsonObject.put("1101200", "濮阳市");
            jsonObject.put("1101300", "焦作市");
            jsonObject.put("1101400", "许昌市");
            jsonObject.put("1101500", "郑州市");
            jsonObject.put("1101600", "驻马店市");
            jsonObject.put("1101700", "鹤壁市");

            // Mirrors the jump in the forward table, "1110200" to "1111300". Keeping the same
            // codes in both tables is what lets a name-to-code-to-name round trip return the
            // original name.
            jsonObject.put("1110000", "海南省");
            jsonObject.put("1110100", "海南省直辖县级行政单位");
            jsonObject.put("1110200", "三亚市");
            jsonObject.put("1111300", "海口市");

            jsonObject.put("1120000", "湖北省");
            jsonObject.put("1120100", "湖北省直辖县级行政单位");
            jsonObject.put("1120200", "十堰市");
            jsonObject.put("1120300", "咸宁市");
            jsonObject.put("1120400", "天门市");
            jsonObject.put("1120500", "孝感市");
            jsonObject.put("1120600", "宜昌市");
            jsonObject.put("1120700", "恩施土家族苗族自治州");
            jsonObject.put("1120800", "武汉市");
            jsonObject.put("1121100", "荆州市");
            jsonObject.put("1121200", "荆门市");
            jsonObject.put("1121300", "襄阳市");
            jsonObject.put("1121400", "鄂州市");
            jsonObject.put("1121500", "随州市");
            jsonObject.put("1121600", "黄冈市");
            jsonObject.put("1121700", "黄石市");

            jsonObject.put("1130000", "湖南省");
            jsonObject.put("1130100", "娄底市");
            jsonObject.put("1130200", "岳阳市");
            jsonObject.put("1130300", "常德市");
            jsonObject.put("1130400", "张家界市");
            jsonObject.put("1130500", "怀化市");
            jsonObject.put("1130600", "株洲市");
            jsonObject.put("1130700", "永州市");
            jsonObject.put("1130800", "湘潭市");
            jsonObject.put("1130900", "湘西土家族苗族自治州");
            jsonObject.put("1131000", "益阳市");
            jsonObject.put("1131100", "衡阳市");
            jsonObject.put("1131200", "邵阳市");
            jsonObject.put("1131300", "郴州市");
            jsonObject.put("1131400", "长沙市");

            jsonObject.put("1140000", "黑龙江省");
            jsonObject.put("1140100", "七台河市");
            jsonObject.put("1140200", "伊春市");
            jsonObject.put("1140300", "佳木斯市");
            jsonObject.put("1140400", "双鸭山市");
            jsonObject.put("1140500", "哈尔滨市");
            jsonObject.put("1140600", "大兴安岭地区");
            jsonObject.put("1140700", "大庆市");
            jsonObject.put("1140800", "牡丹江市");
            jsonObject.put("1140900", "绥化市");
            jsonObject.put("1141000", "鸡西市");
            jsonObject.put("1141100", "鹤岗市");
            jsonObject.put("1141200", "黑河市");
            jsonObject.put("1141300", "齐齐哈尔市");

            jsonObject.put("1150000", "吉林省");
            jsonObject.put("1150100", "吉林市");
            jsonObject.put("1150200", "四平市");
            jsonObject.put("1150300", "延边朝鲜族自治州");
            jsonObject.put("1150400", "松原市");
            jsonObject.put("1150500", "白城市");
            jsonObject.put("1150600", "白山市");
            jsonObject.put("1150700", "辽源市");
            jsonObject.put("1150800", "通化市");
            jsonObject.put("1150900", "长春市");

            jsonObject.put("1160000", "江苏省");
            jsonObject.put("1160100", "南京市");
            jsonObject.put("1160200", "南通市");
            jsonObject.put("1160300", "宿迁市");
            jsonObject.put("1160400", "常州市");
            jsonObject.put("1160500", "徐州市");
            jsonObject.put("1160600", "扬州市");
            jsonObject.put("1160700", "无锡市");
            jsonObject.put("1160800", "泰州市");
            jsonObject.put("1160900", "淮安市");
            jsonObject.put("1161000", "盐城市");
            jsonObject.put("1161100", "苏州市");
            jsonObject.put("1161200", "连云港市");
            jsonObject.put("1161300", "镇江市");

            jsonObject.put("1170000", "江西省");
            jsonObject.put("1170100", "上饶市");
            jsonObject.put("1170200", "九江市");
            jsonObject.put("1170300", "南昌市");
            jsonObject.put("1170400", "吉安市");
            jsonObject.put("1170500", "宜春市");
            jsonObject.put("1170600", "抚州市");
            jsonObject.put("1170700", "新余市");
            jsonObject.put("1170800", "景德镇市");
            jsonObject.put("1170900", "萍乡市");
            jsonObject.put("1171000", "赣州市");
            jsonObject.put("1171100", "鹰潭市");

            jsonObject.put("1180000", "辽宁省");
            jsonObject.put("1180100", "丹东市");
            jsonObject.put("1180200", "大连市");
            jsonObject.put("1180300", "抚顺市");
            jsonObject.put("1180400", "朝阳市");
            jsonObject.put("1180500", "本溪市");
            jsonObject.put("1180600", "沈阳市");
            jsonObject.put("1180700", "盘锦市");
            jsonObject.put("1180800", "营口市");
            jsonObject.put("1180900", "葫芦岛市");
            jsonObject.put("1181000", "辽阳市");
            jsonObject.put("1181100", "铁岭市");
            jsonObject.put("1181200", "锦州市");
            jsonObject.put("1181300", "阜新市");
            jsonObject.put("1181400", "鞍山市");

            jsonObject.put("1190000", "内蒙古");
            jsonObject.put("1190100", "乌兰察布市");
            jsonObject.put("1190200", "乌海市");
            jsonObject.put("1190300", "兴安盟");
            jsonObject.put("1190400", "包头市");
            jsonObject.put("1190500", "呼和浩特市");
            jsonObject.put("1190600", "巴彦淖尔市");
            jsonObject.put("1190700", "赤峰市");
            jsonObject.put("1190800", "通辽市");
            jsonObject.put("1190900", "鄂尔多斯市");
            jsonObject.put("1191000", "锡林郭勒盟");
            jsonObject.put("1191100", "阿拉善盟");
            jsonObject.put("1191200", "呼伦贝尔市");

            jsonObject.put("1200000", "宁夏");
            jsonObject.put("1200100", "中卫市");
            jsonObject.put("1200200", "吴忠市");
            jsonObject.put("1200300", "固原市");
            jsonObject.put("1200400", "石嘴山市");
            jsonObject.put("1200500", "银川市");

            // "1210400" maps back to "海南藏族自治州", distinct from "1110000" for "海南省". This reverse
            // lookup keeps the two names apart because their codes differ.
            jsonObject.put("1210000", "青海省");
            jsonObject.put("1210100", "果洛藏族自治州");
            jsonObject.put("1210200", "海东地区");
            jsonObject.put("1210300", "海北藏族自治州");
            jsonObject.put("1210400", "海南藏族自治州");
            jsonObject.put("1210500", "海西蒙古族藏族自治州");
            jsonObject.put("1210600", "玉树藏族自治州");
            jsonObject.put("1210700", "西宁市");
            jsonObject.put("1210800", "黄南藏族自治州");

            jsonObject.put("1220000", "上海");
            jsonObject.put("1220100", "上海市");

            jsonObject.put("1230000", "四川省");
            jsonObject.put("1230100", "乐山市");
            jsonObject.put("1230200", "内江市");
            jsonObject.put("1230300", "凉山彝族自治州");
            jsonObject.put("1230400", "南充市");
            jsonObject.put("1230500", "宜宾市");
            jsonObject.put("1230600", "巴中市");
            jsonObject.put("1230700", "广元市");
            jsonObject.put("1230800", "广安市");
            jsonObject.put("1230900", "德阳市");
            jsonObject.put("1231000", "成都市");
            jsonObject.put("1231100", "攀枝花市");
            jsonObject.put("1231200", "泸州市");
            jsonObject.put("1231300", "甘孜藏族自治州");
            jsonObject.put("1231400", "眉山市");
            jsonObject.put("1231500", "绵阳市");
            jsonObject.put("1231600", "自贡市");
            jsonObject.put("1231700", "资阳市");
            jsonObject.put("1231800", "达州市");
            jsonObject.put("1231900", "遂宁市");
            jsonObject.put("1232000", "阿坝藏族羌族自治州");
            jsonObject.put("1232100", "雅安市");

            jsonObject.put("1240000", "山东省");
            jsonObject.put("1240100", "东营市");
            jsonObject.put("1240200", "临沂市");
            jsonObject.put("1240300", "威海市");
            jsonObject.put("1240400", "德州市");
            jsonObject.put("1240500", "日照市");
            jsonObject.put("1240600", "枣庄市");
            jsonObject.put("1240700", "泰安市");
            jsonObject.put("1240800", "济南市");
            jsonObject.put("1240900", "济宁市");
            jsonObject.put("1241000", "淄博市");
            jsonObject.put("1241100", "滨州市");
            jsonObject.put("1241200", "潍坊市");
            jsonObject.put("1241300", "烟台市");
            jsonObject.put("1241400", "聊城市");
            jsonObject.put("1241500", "莱芜市");
            jsonObject.put("1241600", "青岛市");
            jsonObject.put("1241700", "菏泽市");

            jsonObject.put("1250000", "山西省");
            jsonObject.put("1250100", "临汾市");
            jsonObject.put("1250200", "吕梁市");
            jsonObject.put("1250300", "大同市");
            jsonObject.put("1250400", "太原市");
            jsonObject.put("1250500", "忻州市");
            jsonObject.put("1250600", "晋中市");
            jsonObject.put("1250700", "晋城市");
            jsonObject.put("1250800", "朔州市");
            jsonObject.put("1250900", "运城市");
            jsonObject.put("1251000", "长治市");
            jsonObject.put("1251100", "阳泉市");

            jsonObject.put("1260000", "陕西省");
            jsonObject.put("1260100", "咸阳市");
            jsonObject.put("1260200", "商洛市");
            jsonObject.put("1260300", "安康市");
            jsonObject.put("1260400", "宝鸡市");
            jsonObject.put("1260500", "延安市");
            jsonObject.put("1260600", "榆林市");
            jsonObject.put("1260700", "汉中市");
            jsonObject.put("1260800", "渭南市");
            jsonObject.put("1260900", "西安市");
            jsonObject.put("1261000", "铜川市");

            jsonObject.put("1270000", "天津");
            jsonObject.put("1270100", "天津市");

            // Mirrors the same skipped codes as the forward 新疆 group. A lookup for a code between
            // "1281000" and "1281200" finds no entry.
            jsonObject.put("1280000", "新疆");
            jsonObject.put("1280100", "乌鲁木齐市");
            jsonObject.put("1280200", "新疆维吾尔自治区直辖县级行政单位");
            jsonObject.put("1280300", "伊犁哈萨克自治州");
            jsonObject.put("1280400", "克孜勒苏柯尔克孜自治州");
            jsonObject.put("1280500", "克拉玛依市");
            jsonObject.put("1280600", "博尔塔拉蒙古自治州");
            jsonObject.put("1280700", "吐鲁番地区");
            jsonObject.put("1280800", "和田地区");
            jsonObject.put("1280900", "哈密地区");
            jsonObject.put("1281000", "喀什地区");
            jsonObject.put("1281200", "塔城地区");
            jsonObject.put("1281300", "巴音郭楞蒙古自治州");
            jsonObject.put("1281400", "昌吉回族自治州");
            jsonObject.put("1281600", "阿克苏地区");
            jsonObject.put("1281700", "阿勒泰地区");

            jsonObject.put("1290000", "西藏");
            jsonObject.put("1290100", "山南地区");
            jsonObject.put("1290200", "拉萨市");
            jsonObject.put("1290300", "日喀则地区");
            jsonObject.put("1290400", "昌都地区");
            jsonObject.put("1290500", "林芝地区");
            jsonObject.put("1290600", "那曲地区");
            jsonObject.put("1290700", "阿里地区");

            jsonObject.put("1300000", "云南省");
            jsonObject.put("1300100", "临沧市");
            jsonObject.put("1300200", "丽江市");
            jsonObject.put("1300300", "保山市");
            jsonObject.put("1300400", "大理白族自治州");
            jsonObject.put("1300500", "德宏州市");
            jsonObject.put("1300600", "怒江傈僳族自治州");
            jsonObject.put("1300700", "文山壮族苗族自治州");
            jsonObject.put("1300800", "昆明市");
            jsonObject.put("1300900", "昭通市");
            jsonObject.put("1301000", "普洱市");
            jsonObject.put("1301100", "曲靖市");
            jsonObject.put("1301200", "楚雄彝族自治州");
            jsonObject.put("1301300", "玉溪市");
            jsonObject.put("1301400", "红河哈尼族彝族自治州");
            jsonObject.put("1301500", "西双版纳傣族自治州");
            jsonObject.put("1301600", "迪庆藏族自治州");

            jsonObject.put("1310000", "浙江省");
            jsonObject.put("1310100", "丽水市");
            jsonObject.put("1310200", "台州市");
            jsonObject.put("1310300", "嘉兴市");
            jsonObject.put("1310400", "宁波市");
            jsonObject.put("1310500", "杭州市");
            jsonObject.put("1310600", "温州市");
            jsonObject.put("1310700", "湖州市");
            jsonObject.put("1310800", "绍兴市");
            jsonObject.put("1310900", "舟山市");
            jsonObject.put("1311000", "衢州市");
            jsonObject.put("1311100", "金华市");

            jsonObject.put("1320000", "台湾省");
            jsonObject.put("1320100", "台北市");

            jsonObject.put("1330000", "澳门");
            jsonObject.put("1330100", "澳门特别行政区");

            // Last pair of the reverse table. Any group appended to the forward table needs its
            // reversed pairs added after this line as well.
            jsonObject.put("1340000", "香港");
            jsonObject.put("1340100", "香港特别行政区");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned fresh on each call. initData serializes it straight away and stores the text
        // under the code-to-name key.
        return jsonObject;
    }

}
