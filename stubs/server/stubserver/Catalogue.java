// Stand-in for the app's API server: its catalogue (catalogue.json beside this file) and the JSON
// shapes of the app's beans (ListContent, Commodity, HomeContent, ImageLink, Column, Config)
// computed from it.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Catalogue {

    /** The fixed first tab; the app's page 0 always loads this channel. */
    static final int SELECTED_CHANNEL = 24;

    static class Link {
        int id;
        String title;
        String url;
    }

    static class Channel {
        int id;
        String name;
        /** Tiles of the channel page; channels without them show their categories. */
        List<Link> tiles;
        /** "Super coupon" cards (list rows of type 2) at the top of the channel's feed. */
        List<Link> cards;
    }

    static class Category {
        int id;
        String name;
        int channel;
    }

    /** A column lists the commodities that pass all of its rules that are set. */
    static class Column {
        int id;
        String name;
        String description;
        Double maxPrice;
        Integer minCoupon;
        Integer platform;
    }

    static class Item {
        int id;
        int cid;
        String title;
        String[] keywords;
        double price;
        double originPrice;
        int coupon;
        int saleNum;
        int platform;
        boolean freePostage = true;
        boolean expired;
    }

    static class Version {
        int version;
        String url;
        String introduction;
    }

    /** The app's Config bean (and its Version). */
    static class Config {
        String searchWord;
        String contactWechat;
        boolean duduHide;
        boolean promptRate;
        int minVersion;
        Version version;
    }

    List<Channel> channels;
    List<Category> categories;
    List<Column> columns;
    List<Map<String, Object>> hotWords;
    Link guide;
    Config config;
    List<Item> commodities;

    /** Image and page URLs are made against base, the server's own address. */
    private transient String base;

    static Catalogue load(String base) {
        try (Reader reader = new InputStreamReader(
                Catalogue.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            Catalogue catalogue = new Gson().fromJson(reader, Catalogue.class);
            catalogue.base = base;
            catalogue.config.version.url = base + "download/update.apk";
            return catalogue;
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json", e);
        }
    }

    String image(String kind) {
        return base + "img/" + kind + ".png";
    }

    /** Rows with an id divisible by 4 link to the web page of the item, the others to the app's detail. */
    String rowUrl(Item item) {
        return item.id % 4 == 0 ? base + "item/" + item.id : "baby://commodity?id=" + item.id;
    }

    Item item(long id) {
        return commodities.stream().filter(i -> i.id == id).findFirst().orElse(null);
    }

    Channel channel(int id) {
        return channels.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Category category(int id) {
        return categories.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Column column(int id) {
        return columns.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    List<Item> select(Predicate<Item> filter) {
        return commodities.stream().filter(filter).collect(Collectors.toList());
    }

    /** The selected channel has every commodity, best selling first; the others their categories' ones. */
    List<Item> channelItems(Channel channel) {
        if (channel.id == SELECTED_CHANNEL) {
            List<Item> all = new ArrayList<>(commodities);
            all.sort(Comparator.comparingInt((Item i) -> i.saleNum).reversed());
            return all;
        }
        return select(i -> category(i.cid).channel == channel.id);
    }

    List<Item> columnItems(Column column) {
        return select(i -> (column.maxPrice == null || i.price <= column.maxPrice)
                && (column.minCoupon == null || i.coupon >= column.minCoupon)
                && (column.platform == null || i.platform == column.platform));
    }

    /** pf/search: the word in the title or a keyword. */
    List<Item> search(String word) {
        return select(i -> i.title.contains(word) || Arrays.stream(i.keywords).anyMatch(k -> k.contains(word)));
    }

    /**
     * pf/search/more: the word also in the category or channel name. The app drops the pf/search
     * answer below 30 matches, so only then are those matches repeated here.
     */
    List<Item> searchMore(String word) {
        List<Item> direct = search(word);
        return select(i -> direct.size() < 30 && direct.contains(i) || !direct.contains(i)
                && (category(i.cid).name.contains(word) || channel(category(i.cid).channel).name.contains(word)));
    }

    Map<String, Object> imageLink(Link link, String kind) {
        return map("id", link.id, "title", link.title, "imageUrl", image(kind), "url", link.url);
    }

    List<Map<String, Object>> tiles(Channel channel) {
        List<Link> links = channel.tiles;
        if (links == null) {
            links = new ArrayList<>();
            for (Category category : categories) {
                if (category.channel == channel.id) {
                    Link link = new Link();
                    link.id = category.id;
                    link.title = category.name;
                    link.url = "baby://category?categoryId=" + category.id;
                    links.add(link);
                }
            }
        }
        return links.stream().map(l -> imageLink(l, "tile")).collect(Collectors.toList());
    }

    Map<String, Object> column(Column column) {
        return map("name", column.name, "cover", image("cover"), "description", column.description);
    }

    /** Coupon days left run 1..10 by id; lists show the message from 2 days left. */
    private int days(Item item) {
        return 1 + item.id % 10;
    }

    private String expireDate(Item item) {
        return (item.expired ? LocalDate.now().minusDays(1) : LocalDate.now().plusDays(days(item))).toString();
    }

    private String expireMsg(Item item) {
        return item.expired ? "优惠券已过期" : "剩余" + days(item) + "天";
    }

    Map<String, Object> listContent(Item item) {
        Map<String, Object> row = map("id", item.id, "commodityId", commodityId(item), "title", item.title,
                "price", item.price, "saleNum", item.saleNum, "type", 1, "url", rowUrl(item), "image", image("list"),
                "isExpired", item.expired, "platform", item.platform, "hasCoupon", item.coupon > 0);
        if (item.coupon > 0) {
            row.putAll(map("couponValue", item.coupon + "元券", "expireMsg", expireMsg(item),
                    "showExpireMsg", item.expired || days(item) <= 2));
        }
        return row;
    }

    /** A channel's feed: its cards first, then its commodities. */
    List<Map<String, Object>> feed(Channel channel) {
        List<Map<String, Object>> rows = new ArrayList<>();
        if (channel.cards != null) {
            for (Link card : channel.cards) {
                rows.add(map("id", card.id, "title", card.title, "type", 2, "image", image("banner"), "url", card.url));
            }
        }
        rows.addAll(rows(channelItems(channel)));
        return rows;
    }

    List<Map<String, Object>> rows(Collection<Item> items) {
        return items.stream().map(this::listContent).collect(Collectors.toList());
    }

    Map<String, Object> commodity(Item item, boolean favorited) {
        String page = base + "item/" + item.id;
        Map<String, Object> photo = map("url", image("photo"));
        Map<String, Object> picture = map("url", image("content"), "width", 60, "height", 40);
        Map<String, Object> detail = map("id", item.id, "commodityId", commodityId(item), "title", item.title,
                "photo", List.of(photo, photo, photo),
                "descContentList", List.of(
                        map("type", 1, "text", item.title),
                        map("type", 3, "image", picture),
                        map("type", 1, "text", String.format("券后价 %.1f 元，原价 %.1f 元，已售 %d 件",
                                item.price, item.originPrice, item.saleNum)),
                        map("type", 3, "image", picture)),
                "price", item.price, "originPrice", item.originPrice, "saleNum", item.saleNum,
                "platform", item.platform, "cid", item.cid,
                "url", item.coupon > 0 ? base + "coupon/" + item.id : page, "commodityDetailUrl", page,
                "isFreePostage", item.freePostage, "isFavorited", favorited, "isExpired", item.expired,
                "hasCoupon", item.coupon > 0);
        if (item.coupon > 0) {
            detail.put("coupon", map("price", item.coupon, "expireDate", expireDate(item), "expireMsg", expireMsg(item)));
        }
        return detail;
    }

    private static String commodityId(Item item) {
        return String.valueOf(560000000000L + item.id);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
