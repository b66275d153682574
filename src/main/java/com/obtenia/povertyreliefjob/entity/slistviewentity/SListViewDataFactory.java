/*
 * Builds the city list for the pinyin-indexed city list widget from JSON text shaped like a server
 * reply, with a top-level object whose "data" array holds city names. getAllCitiesDataList asks
 * getAllCities for that text, parses it, and turns each name into an SCityItemEntity paired with
 * its pinyin from CityPinyinHelper. getAllCities returns whatever text is in the public
 * S_SB_ALL_CITY_LIST_STRING builder, and falls back to a built-in JSON literal only while that
 * builder is empty. Both static fields are shared by every caller, so text placed in the builder
 * changes the result of every later call until the builder is emptied again.
 */
package com.obtenia.povertyreliefjob.entity.slistviewentity;

import com.obtenia.povertyreliefjob.widget.slistview.CityListItem;
import com.obtenia.povertyreliefjob.widget.slistview.CityPinyinHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Description: 模拟后台返回数据类
 *
 */
public class SListViewDataFactory {
    /**
     * Holds the built-in JSON text between the moment getAllCities assigns it and the moment it is
     * returned. It starts empty and is set back to empty whenever the builder supplies the data,
     * so its value is only meaningful straight after a fallback call. Nothing else in this class
     * reads it.
     */
    private static String S_STR_ALL_CITIES_JSON = "";
    /**
     * Public, mutable source of the city JSON. Any code can append text here to replace the
     * built-in list, and while its length is above zero getAllCities returns its contents on every
     * call. Clearing it with setLength(0) brings back the built-in list. The text must be a JSON
     * object with a "data" array, or getAllCitiesDataList returns an empty list.
     */
    public static StringBuilder S_SB_ALL_CITY_LIST_STRING = new StringBuilder("");

    /**
     * Returns a new list on each call, so callers may sort or change it without touching later
     * results. Items follow the order of the "data" array exactly, with no sorting or duplicate
     * removal here. If the JSON text cannot be parsed, or it lacks a "data" array, the method
     * returns an empty list instead of throwing.
     */
    public static ArrayList<CityListItem> getAllCitiesDataList() {
        // Created before the try block so that a partly filled list can still be returned if
        // parsing fails midway through the array.
        ArrayList<CityListItem> cityAllDataList = new ArrayList<CityListItem>();
        try {
            // Any text that is not a valid JSON object, including an empty string, makes this
            // constructor throw JSONException. The catch below then yields an empty list.
            JSONObject jsonData = new JSONObject(getAllCities());
            // Only "data" is read. Other top-level keys such as "code", "success" and "error" are
            // ignored, so a reply reporting an error but still holding a "data" array is used as
            // normal. A missing "data" key, or a non-array value under it, throws here and gives
            // an empty list.
            JSONArray jsonList = jsonData.getJSONArray("data");
            // jsonList.length() is re-read on each pass, but the array is not changed inside the
            // loop, so the count stays fixed. An empty "data" array skips the loop and returns an
            // empty list.
            for (int i = 0; i < jsonList.length(); i++) {
                // Each element is read as a string. If an element cannot be read at index i, the
                // exception leaves the loop, and the list keeps the items already added for
                // indexes 0 through i-1.
                String cityName = jsonList.getString(i);
                // The display name and its pinyin are stored together so the widget can group and
                // index by pinyin. SCityItemEntity must be a CityListItem for this add to compile.
                // For example, a "data" array of ["北京市", "上海市"] produces two items in that order,
                // each carrying the value CityPinyinHelper.getPinyin returns for its name.
                cityAllDataList.add(new SCityItemEntity(cityName, CityPinyinHelper
                        .getPinyin(cityName)));
            }
        } catch (JSONException e) {
            // The failure is only printed, so callers cannot tell a parse error from a genuinely
            // empty list. Both cases return a list of size zero, or the items added before the
            // failure.
            e.printStackTrace();
        }
        // Reached both after a full parse and after a caught JSONException.
        return cityAllDataList;
    }

    /**
     * 模拟服务端获取全国地址列表
     */
    private static String getAllCities() {
        // The builder takes priority over the built-in literal. For example, if other code has
        // appended {"data":["A","B"]}, its length is above zero, so that text is returned and the
        // caller builds a two-item list.
        if (S_SB_ALL_CITY_LIST_STRING.length() > 0) {
            // Clears the fallback text so that this field does not keep a stale copy of the
            // built-in list while the builder is the active source.
            S_STR_ALL_CITIES_JSON = "";
            // toString creates a new String from the builder's current contents. Later appends to
            // the builder do not change the text already returned, but they do affect the next
            // call.
            return S_SB_ALL_CITY_LIST_STRING.toString();
        }
        // This line is reached only when the builder's length is not above zero. A length cannot
        // be negative, so this condition holds on every call that gets here, and the literal is
        // assigned each time. The literal is an object with "code", a "data" array of names,
        // "success", "error" and "timestamp" keys, and only "data" is used by the parser.
        if (S_SB_ALL_CITY_LIST_STRING.length() == 0)
            S_STR_ALL_CITIES_JSON = "{\t\n" +
                    "\t\"code\": 200, \t\n" +
                    "\t\"data\": [\t\n" +
                    "\t\t\"阿坝藏族羌族自治州\",\t\n" +
                    "\t\t\"阿克苏地区\",\t\n" +
                    "\t\"阿勒泰地区\",\t\n" +
                    "\t\"阿拉善盟\",\t\n" +
                    "\t\"安康市\",\t\n" +
                    "\t\"安庆市\",\t\n" +
                    "\t\"鞍山市\",\t\n" +
                    "\t\"安顺市\",\t\n" +
                    "\t\"安阳市\",\t\n" +
                    "\t\"白城市\",\t\n" +
                    "\t\"百色市\",\t\n" +
                    "\t\"白山市\",\t\n" +
                    "\t\"白银市\",\t\n" +
                    "\t\"保定市\",\t\n" +
                    "\t\"宝鸡市\",\t\n" +
                    "\t\"保山市\",\t\n" +
                    "\t\"包头市\",\t\n" +
                    "\t\"巴彦淖尔市\",\t\n" +
                    "\t\"巴音郭楞蒙古自治州\",\t\n" +
                    "\t\"巴中市\",\t\n" +
                    "\t\"北海市\",\t\n" +
                    "\t\"北京市\",\t\n" +
                    "\t\"蚌埠市\",\t\n" +
                    "\t\"本溪市\",\t\n" +
                    "\t\"毕节地区\",\t\n" +
                    "\t\"滨州市\",\t\n" +
                    "\t\"博尔塔拉蒙古自治州\",\t\n" +
                    "\t\"亳州市\",\t\n" +
                    "\t\"沧州市\",\t\n" +
                    "\t\"长春市\",\t\n" +
                    "\t\"常德市\",\t\n" +
                    "\t\"昌吉回族自治州\",\t\n" +
                    "\t\"长沙市\",\t\n" +
                    "\t\"长治市\",\t\n" +
                    "\t\"常州市\",\t\n" +
                    "\t\"朝阳市\",\t\n" +
                    "\t\"巢湖市\",\t\n" +
                    "\t\"潮州市\",\t\n" +
                    "\t\"承德市\",\t\n" +
                    "\t\"成都市\",\t\n" +
                    "\t\"郴州市\",\t\n" +
                    "\t\"赤峰市\",\t\n" +
                    "\t\"池州市\",\t\n" +
                    "\t\"重庆市\",\t\n" +
                    "\t\"崇左市\",\t\n" +
                    "\t\"楚雄彝族自治州\",\t\n" +
                    "\t\"滁州市\",\t\n" +
                    "\t\"路环岛\",\t\n" +
                    "\t\"大理白族自治州\",\t\n" +
                    "\t\"大连市\",\t\n" +
                    "\t\"丹东市\",\t\n" +
                    "\t\"大庆市\",\t\n" +
                    "\t\"大同市\",\t\n" +
                    "\t\"大兴安岭地区\",\t\n" +
                    "\t\"达州市\",\t\n" +
                    "\t\"德宏傣族景颇族自治州\",\t\n" +
                    "\t\"迪庆藏族自治州\",\t\n" +
                    "\t\"德阳市\",\t\n" +
                    "\t\"儋州市\",\t\n" +
                    "\t\"德州市\",\t\n" +
                    "\t\"定西市\",\t\n" +
                    "\t\"东莞市\",\t\n" +
                    "\t\"东营市\",\t\n" +
                    "\t\"恩施土家族苗族自治州\",\t\n" +
                    "\t\"鄂州市\",\t\n" +
                    "\t\"防城港市\",\t\n" +
                    "\t\"佛山市\",\t\n" +
                    "\t\"抚顺市\",\t\n" +
                    "\t\"阜新市\",\t\n" +
                    "\t\"阜阳市\",\t\n" +
                    "\t\"福州市\",\t\n" +
                    "\t\"抚州市\",\t\n" +
                    "\t\"甘南藏族自治州\",\t\n" +
                    "\t\"赣州市\",\t\n" +
                    "\t\"甘孜藏族自治州\",\t\n" +
                    "\t\"果洛藏族自治州\",\t\n" +
                    "\t\"广安市\",\t\n" +
                    "\t\"广元市\",\t\n" +
                    "\t\"广州市\",\t\n" +
                    "\t\"贵港市\",\t\n" +
                    "\t\"桂林市\",\t\n" +
                    "\t\"贵阳市\",\t\n" +
                    "\t\"固原市\",\t\n" +
                    "\t\"海北藏族自治州\",\t\n" +
                    "\t\"海东地区\",\t\n" +
                    "\t\"海口市\",\t\n" +
                    "\t\"海南藏族自治州\",\t\n" +
                    "\t\"海西蒙古族藏族自治州\",\t\n" +
                    "\t\"哈密地区\",\t\n" +
                    "\t\"邯郸市\",\t\n" +
                    "\t\"杭州市\",\t\n" +
                    "\t\"汉中市\",\t\n" +
                    "\t\"哈尔滨市\",\t\n" +
                    "\t\"鹤壁市\",\t\n" +
                    "\t\"河池市\",\t\n" +
                    "\t\"合肥市\",\t\n" +
                    "\t\"鹤岗市\",\t\n" +
                    "\t\"黑河市\",\t\n" +
                    "\t\"衡水市\",\t\n" +
                    "\t\"衡阳市\",\t\n" +
                    "\t\"河源市\",\t\n" +
                    "\t\"菏泽市\",\t\n" +
                    "\t\"贺州市\",\t\n" +
                    "\t\"呼和浩特市\",\t\n" +
                    "\t\"香港岛\",\t\n" +
                    "\t\"红河哈尼族彝族自治州\",\t\n" +
                    "\t\"和田地区\",\t\n" +
                    "\t\"淮安市\",\t\n" +
                    "\t\"淮北市\",\t\n" +
                    "\t\"怀化市\",\t\n" +
                    "\t\"淮南市\",\t\n" +
                    "\t\"花莲县\",\t\n" +
                    "\t\"黄冈市\",\t\n" +
                    "\t\"黄南藏族自治州\",\t\n" +
                    "\t\"黄山市\",\t\n" +
                    "\t\"黄石市\",\t\n" +
                    "\t\"惠州市\",\t\n" +
                    "\t\"葫芦岛市\",\t\n" +
                    "\t\"呼伦贝尔市\",\t\n" +
                    "\t\"湖州市\",\t\n" +
                    "\t\"吉安市\",\t\n" +
                    "\t\"佳木斯市\",\t\n" +
                    "\t\"江门市\",\t\n" +
                    "\t\"焦作市\",\t\n" +
                    "\t\"嘉兴市\",\t\n" +
                    "\t\"嘉峪关市\",\t\n" +
                    "\t\"嘉义市\",\t\n" +
                    "\t\"嘉义县\",\t\n" +
                    "\t\"揭阳市\",\t\n" +
                    "\t\"吉林市\",\t\n" +
                    "\t\"济南市\",\t\n" +
                    "\t\"金昌市\",\t\n" +
                    "\t\"晋城市\",\t\n" +
                    "\t\"景德镇市\",\t\n" +
                    "\t\"荆门市\",\t\n" +
                    "\t\"荆州市\",\t\n" +
                    "\t\"金华市\",\t\n" +
                    "\t\"济宁市\",\t\n" +
                    "\t\"金门县\",\t\n" +
                    "\t\"金普新区\",\t\n" +
                    "\t\"晋中市\",\t\n" +
                    "\t\"锦州市\",\t\n" +
                    "\t\"九江市\",\t\n" +
                    "\t\"酒泉市\",\t\n" +
                    "\t\"鸡西市\",\t\n" +
                    "\t\"开封市\",\t\n" +
                    "\t\"高雄市\",\t\n" +
                    "\t\"克拉玛依市\",\t\n" +
                    "\t\"喀什地区\",\t\n" +
                    "\t\"基隆市\",\t\n" +
                    "\t\"克孜勒苏柯尔克孜自治州\",\t\n" +
                    "\t\"九龙\",\t\n" +
                    "\t\"昆明市\",\t\n" +
                    "\t\"来宾市\",\t\n" +
                    "\t\"莱芜市\",\t\n" +
                    "\t\"廊坊市\",\t\n" +
                    "\t\"兰州市\",\t\n" +
                    "\t\"乐山市\",\t\n" +
                    "\t\"拉萨市\",\t\n" +
                    "\t\"两江新区\",\t\n" +
                    "\t\"凉山彝族自治州\",\t\n" +
                    "\t\"连云港市\",\t\n" +
                    "\t\"聊城市\",\t\n" +
                    "\t\"辽阳市\",\t\n" +
                    "\t\"辽源市\",\t\n" +
                    "\t\"连江县\",\t\n" +
                    "\t\"丽江市\",\t\n" +
                    "\t\"临沧市\",\t\n" +
                    "\t\"临汾市\",\t\n" +
                    "\t\"临夏回族自治州\",\t\n" +
                    "\t\"临沂市\",\t\n" +
                    "\t\"丽水市\",\t\n" +
                    "\t\"六盘水市\",\t\n" +
                    "\t\"柳州市\",\t\n" +
                    "\t\"陇南市\",\t\n" +
                    "\t\"龙岩市\",\t\n" +
                    "\t\"娄底市\",\t\n" +
                    "\t\"六安市\",\t\n" +
                    "\t\"漯河市\",\t\n" +
                    "\t\"洛阳市\",\t\n" +
                    "\t\"泸州市\",\t\n" +
                    "\t\"吕梁市\",\t\n" +
                    "\t\"马鞍山市\",\t\n" +
                    "\t\"澳门半岛\",\t\n" +
                    "\t\"茂名市\",\t\n" +
                    "\t\"眉山市\",\t\n" +
                    "\t\"梅州市\",\t\n" +
                    "\t\"绵阳市\",\t\n" +
                    "\t\"苗栗县\",\t\n" +
                    "\t\"牡丹江市\",\t\n" +
                    "\t\"那曲地区\",\t\n" +
                    "\t\"南昌市\",\t\n" +
                    "\t\"南充市\",\t\n" +
                    "\t\"南京市\",\t\n" +
                    "\t\"南宁市\",\t\n" +
                    "\t\"南平市\",\t\n" +
                    "\t\"南通市\",\t\n" +
                    "\t\"南投县\",\t\n" +
                    "\t\"南阳市\",\t\n" +
                    "\t\"内江市\",\t\n" +
                    "\t\"新北\",\t\n" +
                    "\t\"新界\",\t\n" +
                    "\t\"阿里地区\",\t\n" +
                    "\t\"宁波市\",\t\n" +
                    "\t\"宁德市\",\t\n" +
                    "\t\"怒江傈僳族自治州\",\t\n" +
                    "\t\"林芝地区\",\t\n" +
                    "\t\"鄂尔多斯\",\t\n" +
                    "\t\"盘锦市\",\t\n" +
                    "\t\"攀枝花市\",\t\n" +
                    "\t\"澎湖县\",\t\n" +
                    "\t\"平顶山市\",\t\n" +
                    "\t\"平凉市\",\t\n" +
                    "\t\"屏东县\",\t\n" +
                    "\t\"萍乡市\",\t\n" +
                    "\t\"普洱\",\t\n" +
                    "\t\"莆田市\",\t\n" +
                    "\t\"濮阳市\",\t\n" +
                    "\t\"昌都\",\t\n" +
                    "\t\"黔东南苗族侗族自治州\",\t\n" +
                    "\t\"黔南布依族苗族自治州\",\t\n" +
                    "\t\"黔西南布依族苗族自治州\",\t\n" +
                    "\t\"青岛市\",\t\n" +
                    "\t\"庆阳市\",\t\n" +
                    "\t\"清远市\",\t\n" +
                    "\t\"秦皇岛市\",\t\n" +
                    "\t\"钦州市\",\t\n" +
                    "\t\"齐齐哈尔市\",\t\n" +
                    "\t\"七台河市\",\t\n" +
                    "\t\"塔城地区\",\t\n" +
                    "\t\"泉州市\",\t\n" +
                    "\t\"曲靖市\",\t\n" +
                    "\t\"衢州市\",\t\n" +
                    "\t\"日喀则地区\",\t\n" +
                    "\t\"日照市\",\t\n" +
                    "\t\"三门峡市\",\t\n" +
                    "\t\"三明市\",\t\n" +
                    "\t\"三沙\",\t\n" +
                    "\t\"三亚市\",\t\n" +
                    "\t\"上海市\",\t\n" +
                    "\t\"商洛市\",\t\n" +
                    "\t\"商丘市\",\t\n" +
                    "\t\"上饶市\",\t\n" +
                    "\t\"山南地区\",\t\n" +
                    "\t\"汕头市\",\t\n" +
                    "\t\"汕尾市\",\t\n" +
                    "\t\"韶关市\",\t\n" +
                    "\t\"绍兴市\",\t\n" +
                    "\t\"邵阳市\",\t\n" +
                    "\t\"沈阳市\",\t\n" +
                    "\t\"深圳市\",\t\n" +
                    "\t\"石家庄市\",\t\n" +
                    "\t\"十堰市\",\t\n" +
                    "\t\"石嘴山市\",\t\n" +
                    "\t\"双鸭山市\",\t\n" +
                    "\t\"朔州市\",\t\n" +
                    "\t\"四平市\",\t\n" +
                    "\t\"松原市\",\t\n" +
                    "\t\"绥化市\",\t\n" +
                    "\t\"遂宁市\",\t\n" +
                    "\t\"随州市\",\t\n" +
                    "\t\"宿迁市\",\t\n" +
                    "\t\"苏州市\",\t\n" +
                    "\t\"宿州市\",\t\n" +
                    "\t\"泰安市\",\t\n" +
                    "\t\"台中市\",\t\n" +
                    "\t\"台南市\",\t\n" +
                    "\t\"氹仔岛\",\t\n" +
                    "\t\"台北市\",\t\n" +
                    "\t\"台东县\",\t\n" +
                    "\t\"太原市\",\t\n" +
                    "\t\"泰州市\",\t\n" +
                    "\t\"台州市\",\t\n" +
                    "\t\"唐山市\",\t\n" +
                    "\t\"桃园县\",\t\n" +
                    "\t\"天津市\",\t\n" +
                    "\t\"天水市\",\t\n" +
                    "\t\"铁岭市\",\t\n" +
                    "\t\"铜川市\",\t\n" +
                    "\t\"通化市\",\t\n" +
                    "\t\"通辽市\",\t\n" +
                    "\t\"铜陵市\",\t\n" +
                    "\t\"铜仁\",\t\n" +
                    "\t\"吐鲁番地区\",\t\n" +
                    "\t\"乌兰察布市\",\t\n" +
                    "\t\"乌鲁木齐市\",\t\n" +
                    "\t\"潍坊市\",\t\n" +
                    "\t\"威海市\",\t\n" +
                    "\t\"渭南市\",\t\n" +
                    "\t\"文山壮族苗族自治州\",\t\n" +
                    "\t\"温州市\",\t\n" +
                    "\t\"乌海市\",\t\n" +
                    "\t\"武汉市\",\t\n" +
                    "\t\"芜湖市\",\t\n" +
                    "\t\"武威市\",\t\n" +
                    "\t\"无锡市\",\t\n" +
                    "\t\"吴忠市\",\t\n" +
                    "\t\"梧州市\",\t\n" +
                    "\t\"西安市\",\t\n" +
                    "\t\"厦门市\",\t\n" +
                    "\t\"湘潭市\",\t\n" +
                    "\t\"湘西土家族苗族自治州\",\t\n" +
                    "\t\"襄阳\",\t\n" +
                    "\t\"咸宁市\",\t\n" +
                    "\t\"咸阳市\",\t\n" +
                    "\t\"孝感市\",\t\n" +
                    "\t\"新竹市\",\t\n" +
                    "\t\"新竹县\",\t\n" +
                    "\t\"锡林郭勒盟\",\t\n" +
                    "\t\"邢台市\",\t\n" +
                    "\t\"西宁市\",\t\n" +
                    "\t\"新乡市\",\t\n" +
                    "\t\"兴安盟\",\t\n" +
                    "\t\"信阳市\",\t\n" +
                    "\t\"新余市\",\t\n" +
                    "\t\"忻州市\",\t\n" +
                    "\t\"西双版纳傣族自治州\",\t\n" +
                    "\t\"西咸新区\",\t\n" +
                    "\t\"宣城市\",\t\n" +
                    "\t\"许昌市\",\t\n" +
                    "\t\"徐州市\",\t\n" +
                    "\t\"雅安市\",\t\n" +
                    "\t\"延安市\",\t\n" +
                    "\t\"延边朝鲜族自治州\",\t\n" +
                    "\t\"盐城市\",\t\n" +
                    "\t\"阳江市\",\t\n" +
                    "\t\"阳泉市\",\t\n" +
                    "\t\"扬州市\",\t\n" +
                    "\t\"烟台市\",\t\n" +
                    "\t\"伊犁哈萨克自治州\",\t\n" +
                    "\t\"宜宾市\",\t\n" +
                    "\t\"宜昌市\",\t\n" +
                    "\t\"伊春市\",\t\n" +
                    "\t\"宜春市\",\t\n" +
                    "\t\"宜兰县\",\t\n" +
                    "\t\"银川市\",\t\n" +
                    "\t\"营口市\",\t\n" +
                    "\t\"鹰潭市\",\t\n" +
                    "\t\"益阳市\",\t\n" +
                    "\t\"永州市\",\t\n" +
                    "\t\"岳阳市\",\t\n" +
                    "\t\"玉林市\",\t\n" +
                    "\t\"榆林市\",\t\n" +
                    "\t\"运城市\",\t\n" +
                    "\t\"云浮市\",\t\n" +
                    "\t\"云林县\",\t\n" +
                    "\t\"玉树藏族自治州\",\t\n" +
                    "\t\"玉溪市\",\t\n" +
                    "\t\"枣庄市\",\t\n" +
                    "\t\"张家界市\",\t\n" +
                    "\t\"张家口市\",\t\n" +
                    "\t\"张掖市\",\t\n" +
                    "\t\"彰化县\",\t\n" +
                    "\t\"漳州市\",\t\n" +
                    "\t\"湛江市\",\t\n" +
                    "\t\"肇庆市\",\t\n" +
                    "\t\"昭通市\",\t\n" +
                    "\t\"郑州市\",\t\n" +
                    "\t\"镇江市\",\t\n" +
                    "\t\"中山市\",\t\n" +
                    "\t\"中卫市\",\t\n" +
                    "\t\"周口市\",\t\n" +
                    "\t\"舟山市\",\t\n" +
                    "\t\"舟山群岛新区\",\t\n" +
                    "\t\"珠海市\",\t\n" +
                    "\t\"驻马店市\",\t\n" +
                    "\t\"株洲市\",\t\n" +
                    "\t\"淄博市\",\t\n" +
                    "\t\"自贡市\",\t\n" +
                    "\t\"资阳市\",\t\n" +
                    "\t\"遵义市\"],\t\n" +
                    " \t\"success\": true, \t\n" +
                    " \t\"error\": false, \t\n" +
                    " \t\"timestamp\": \"2016-10-29 16:36:55\"\t}";
        // Returns the built-in literal on the fallback path. The same field is overwritten on the
        // next call that finds the builder non-empty, so callers should use the returned value and
        // not read the field.
        return S_STR_ALL_CITIES_JSON;
    }

}
