/*
 * Joins one type's put, get and delete resolvers into a StorIO SQLiteTypeMapping, or, through the
 * public mappings map, gives a TypeMappingFinder that looks types up directly. The resolvers are
 * plain fields that are read only when build runs, so they can be set in any order before that.
 */
package unnamed;

import com.pushtorefresh.storio.TypeMappingFinder;
import com.pushtorefresh.storio.internal.TypeMappingFinderImpl;
import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;
import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResolver;
import com.pushtorefresh.storio.sqlite.operations.get.GetResolver;
import com.pushtorefresh.storio.sqlite.operations.put.PutResolver;

import java.util.Map;

/**
 * Builds a type's StorIO mapping from its put, get and delete resolvers, or, made with the mode
 * alone, holds a store's mappings by type for its database.
 */
public final class TypeMappingBuilder {
    private PutResolver putResolver;
    private GetResolver getResolver;
    private DeleteResolver deleteResolver;
    public Map mappings;

    public TypeMappingBuilder(PutResolver putResolver, GetResolver getResolver, byte mode, boolean unused) {
        this.putResolver = putResolver;
        this.getResolver = getResolver;
    }

    public TypeMappingBuilder(byte mode) {
    }

    /**
     * Returns this, so a caller can chain straight into build.
     */
    public TypeMappingBuilder deleteResolver(DeleteResolver deleteResolver) {
        this.deleteResolver = deleteResolver;
        return this;
    }

    public SQLiteTypeMapping build() {
        return SQLiteTypeMapping.builder()
                .putResolver(putResolver)
                .getResolver(getResolver)
                .deleteResolver(deleteResolver)
                .build();
    }

    /**
     * Makes a new finder over whatever mappings holds when called, so the map has to be filled
     * first.
     */
    TypeMappingFinder finder() {
        TypeMappingFinderImpl finder = new TypeMappingFinderImpl();
        finder.directTypeMapping(mappings);
        return finder;
    }
}
