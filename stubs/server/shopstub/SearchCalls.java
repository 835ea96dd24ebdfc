package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The stand-in server's answers for search by text, image and barcode, computed from the
 * catalogue's seed (products, catgoryone, catgorytwo): the text is looked for in the product's
 * name and code, a barcode (mojudi -1000) must equal the code, mojudi 0 keeps the products in
 * stock, kate/kote keep a main/sub category (0 = all); an uploaded picture finds the products
 * whose served image has the same colour (average of the decoded pixels, as the upload is a
 * re-encoded JPEG of the picked picture).
 */
class SearchCalls {

    static final int BARCODE = -1000;
    static final int IN_STOCK = 0;
    static final int COLOUR_TOLERANCE = 12;

    static void register(ShopServer s) {
        s.on("str_get_products_by_searchh.php", r -> {
            String text = plain(r.str("sherchofmi"));
            int mojudi = r.num("mojudi");
            return ShopServer.wrap("products", s.filter("products", p -> CatalogueCalls.shown(p)
                    && inCategory(p, r.num("kate"), r.num("kote"))
                    && (mojudi != IN_STOCK || p.get("Stack").getAsDouble() > 0)
                    && (mojudi == BARCODE ? p.get("P_Code").getAsString().equals(text)
                    : !text.isEmpty() && (plain(p.get("P_name").getAsString()).contains(text)
                    || plain(p.get("P_Code").getAsString()).contains(text)))));
        });

        s.on("str_shopkeeper_get_kategories.php", r -> {
            JsonArray ones = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", "0");
            all.addProperty("catname", "همه");
            all.addProperty("img", "");
            ones.add(all);
            ones.addAll(s.list("catgoryone").deepCopy());
            JsonObject out = ShopServer.wrap("catgoryone", ones);
            out.add("catgorytwo", s.list("catgorytwo").deepCopy());
            out.addProperty("target", s.data.has("kate_target") ? s.data.get("kate_target").getAsInt() : 200);
            return out;
        });

        s.on("str_get_products_by_image.php", r -> {
            int[] wanted = r.files.containsKey("image") ? colour(r.files.get("image")) : null;
            if (wanted == null) {
                JsonObject out = new JsonObject();
                out.addProperty("success", "تصویر قابل خواندن نیست.");
                return out;
            }
            return ShopServer.wrap("products", s.filter("products", p -> {
                if (!CatalogueCalls.shown(p) || !inCategory(p, r.num("kate"), r.num("kote"))) {
                    return false;
                }
                byte[] image = s.file(p.get("img").getAsString());
                int[] has = image == null ? null : colour(image);
                return has != null && Math.abs(has[0] - wanted[0]) <= COLOUR_TOLERANCE
                        && Math.abs(has[1] - wanted[1]) <= COLOUR_TOLERANCE
                        && Math.abs(has[2] - wanted[2]) <= COLOUR_TOLERANCE;
            }));
        });
    }

    private static boolean inCategory(JsonObject p, int kate, int kote) {
        return (kate == 0 || p.get("cat1").getAsString().equals(String.valueOf(kate)))
                && (kote == 0 || p.get("cat2").getAsString().equals(String.valueOf(kote)));
    }

    /** Lower case, Arabic yeh/kaf as Persian, outer spaces off: how a search compares text. */
    private static String plain(String text) {
        return text.replace('ي', 'ی').replace('ك', 'ک').trim().toLowerCase();
    }

    /** Average red, green and blue of a decoded picture, or null when it cannot be decoded. */
    private static int[] colour(byte[] bytes) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        long red = 0, green = 0, blue = 0;
        int n = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += rgb >> 16 & 255;
                green += rgb >> 8 & 255;
                blue += rgb & 255;
            }
        }
        return new int[]{(int) (red / n), (int) (green / n), (int) (blue / n)};
    }
}
