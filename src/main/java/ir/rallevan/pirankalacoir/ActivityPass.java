/*
 * Routes an incoming link to the splash screen by translating it into intent extras. The URL is
 * taken from the launching intent and cut at the base address; the remaining path is matched
 * against known prefixes, in order. Each matched branch sets is_link, type and id (and id_2 for
 * categories), starts splash with a cleared task, and returns. If the routing block throws,
 * control falls through to checks for the p, prd and u query parameters. If none of those apply,
 * splash is started with no extras.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.myClasses.Globals;
import ir.rallevan.pirankalacoir.webService.userInfo;

public class ActivityPass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);

        // Pass the incoming link's target to the splash screen
        Intent intent = new Intent(this, splash.class);
        try{
            // Intent.toUri(0) appends a "#Intent;...;end" fragment when the intent carries more
            // than data. Splitting on "#Intent" keeps only the link text before it.
            String url = Uri.parse(getIntent().toUri(0)).toString().split("#Intent")[0];
            String appUrl = Globals.getBaseUrl(userInfo.getBaseUrl(), "", false);
            String path = "/";
            try{
                // String.split treats appUrl as a regular expression, and element 1 is the text
                // after the first match. If the URL does not contain it, there is no element 1,
                // the exception is caught, and path stays "/".
                path = url.split(appUrl)[1];
                if(path.isEmpty()) path = "/";
            } catch (Exception e) {

            }
            if(path.equals("/")){
                String productId = path.split("/product/")[1].split("/")[0];
                intent.putExtra("is_link", false);
                intent.putExtra("type", "");
                intent.putExtra("id", productId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/product/")){
                // The id is the first segment after the prefix; for example,
                // "/product/42/some-name" gives "42".
                String productId = path.split("/product/")[1].split("/")[0];
                intent.putExtra("is_link", true);
                intent.putExtra("type", "product");
                intent.putExtra("id", productId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/product-category/")){
                // Both ids default to "0" and are kept if parsing fails; for example,
                // "/product-category/7/subcat/9/" gives id "7" and id_2 "9".
                String categoryId = "0";
                try{ categoryId = path.split("/product-category/")[1].split("/")[0]; } catch (Exception ignored) { }
                String subcatId = "0";
                if(path.contains("/subcat/")){
                    try{
                        String subcatIdPlain = path.split("/subcat/")[1];
                        subcatId = subcatIdPlain.split("/")[0];
                    } catch (Exception ignored) { }
                }
                intent.putExtra("is_link", true);
                intent.putExtra("type", "category");
                intent.putExtra("id", categoryId);
                intent.putExtra("id_2", subcatId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/page/")){
                String pageId = path.split("/page/")[1].split("/")[0];
                intent.putExtra("is_link", true);
                intent.putExtra("type", "page");
                intent.putExtra("id", pageId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/post/")){
                String postId = path.split("/post/")[1].split("/")[0];
                intent.putExtra("is_link", true);
                intent.putExtra("type", "post");
                intent.putExtra("id", postId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/blog/") || path.endsWith("/blog")){
                    intent.putExtra("is_link", true);
                intent.putExtra("type", "blog");
                intent.putExtra("id", "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/store/")){
                String sotreId = path.split("/store/")[1].split("/")[0];
                intent.putExtra("is_link", true);
                intent.putExtra("type", "store");
                intent.putExtra("id", sotreId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/search/") || path.startsWith("/search.php")){
                String searchToken = "";
                // The segment after "/search/" is URL-decoded. A "find" query parameter, when
                // present, then replaces it, so "/search.php?find=x" yields "x".
                try{searchToken = path.split("/search/")[1]; searchToken = Uri.decode(searchToken.split("/")[0]); } catch (Exception ignored){ }
                try{String find = Uri.parse(getIntent().toUri(0)).getQueryParameter("find"); if(find != null) searchToken = find; } catch (Exception ignored){ }
                intent.putExtra("is_link", true);
                intent.putExtra("type", "search");
                intent.putExtra("id", searchToken);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else if(path.startsWith("/shop/") || path.endsWith("/shop")){
                intent.putExtra("is_link", true);
                intent.putExtra("type", "shop");
                intent.putExtra("id", "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
            else{
                // Any unrecognised path passes the whole URL, not just the path, as the id with
                // type "unknown".
                intent.putExtra("is_link", true);
                intent.putExtra("type", "unknown");
                intent.putExtra("id", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception ignored) { }
        try{
            // getQueryParameter returns null when the parameter is absent, so length() throws and
            // the catch moves on to the next check. An empty value also falls through.
            String productPostId = Uri.parse(getIntent().toUri(0)).getQueryParameter("p");
            if(productPostId.length() > 0){
                intent.putExtra("prd", productPostId);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception ignored) { }
        try{
            String productPostId = Uri.parse(getIntent().toUri(0)).getQueryParameter("prd");
            if(productPostId.length() > 0){
                intent.putExtra("prd", productPostId);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception ignored) { }
        try{
            String userPostId = Uri.parse(getIntent().toUri(0)).getQueryParameter("u");
            if(userPostId.length() > 0){
                intent.putExtra("u", userPostId);
                startActivity(intent);
                finish();
                return;
            }
        } catch (Exception ignored) { }
        // When no route or parameter matched, splash is started with no extras and without the
        // task-clearing flags.
        startActivity(intent);
        finish();
    }

}
