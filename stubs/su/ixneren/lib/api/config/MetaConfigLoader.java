// Replacement for the maker's library su.ixneren.lib (can't be had): fills a @MetaConfig class's
// @MetaConfigField static fields from its JSON file; what the file lacks, or a missing file, keeps the defaults.
package su.ixneren.lib.api.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

public final class MetaConfigLoader {

    private static final Gson GSON = new Gson();

    private MetaConfigLoader() {
    }

    public static void load(Class<?> configClass, File configDirectory) {
        MetaConfig config = configClass.getAnnotation(MetaConfig.class);
        File file = new File(new File(configDirectory, config.dir()), config.name() + ".json");
        if (!file.isFile()) return;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            for (Field field : configClass.getDeclaredFields()) {
                if (field.isAnnotationPresent(MetaConfigField.class) && json.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(null, GSON.fromJson(json.get(field.getName()), field.getGenericType()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
