package kotlin.collections.builders;

import java.util.AbstractMap;
import java.util.Set;

/**
 * Library-name adapter: MapBuilder (what buildMap { } fills) by the short name the app's files use.
 * It hands on to the stdlib's MapBuilder; {@code c()} is build(), after which the map is read-only.
 */
public final class d<K, V> extends AbstractMap<K, V> {
    private final MapBuilder<K, V> builder = new MapBuilder<>();

    @Override
    public V put(K key, V value) {
        return builder.put(key, value);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return builder.entrySet();
    }

    public d<K, V> c() {
        builder.build();
        return this;
    }
}
