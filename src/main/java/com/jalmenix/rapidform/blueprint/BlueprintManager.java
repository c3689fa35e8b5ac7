/*
 * Keeps one lazily created manager that holds two name-keyed maps: blueprints parsed from text
 * resources on the classpath, and schematics read from files. The ensure methods check the
 * matching map first and load only when the name is absent. The load methods instead throw
 * BlueprintExistsException for a name that is already registered. Text resources are read line by
 * line, joined in argument order and handed to Blueprint.load. A blueprint is registered only when
 * that load succeeds, while createBlueprint registers a new blueprint at once under a random UUID
 * name.
 */
package com.jalmenix.rapidform.blueprint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps track of loaded blueprints and schematics.
 */
public class BlueprintManager {

    /**
     * The first call creates the manager and every later call returns that same object, so both
     * maps are shared by all callers.
     */
    public static BlueprintManager getInstance() {
        if (INSTANCE == null) {
            LOGGER.debug("************ INITIALIZING BLUEPRINT MANAGER");
            INSTANCE = new BlueprintManager();
        }
        return INSTANCE;
    }

    /**
     * Ensure the named blueprint has been loaded.
     */
    public boolean ensureBluePrintFromModel(final String name) {
        // An already registered name returns true without reading anything, so a second call never
        // reaches loadBlueprint and never throws.
        if (hasBlueprint(name)) return true;
        return loadBlueprintResource(name);
    }

    /**
     * Ensure the blueprint is loaded with some number of contributing files.
     */
    public boolean ensureBluePrintFromModel(final String name, final String... resourceNames) {
        // The resource names are used only when the name is absent; a blueprint already registered
        // under this name is kept as it is, even if it came from other files.
        if (hasBlueprint(name)) return true;
        return loadBlueprintFromResource(name, resourceNames);
    }

    public boolean ensureSchematic(final String directory, final String name) {
        // Only the schematic map is checked, and the directory is ignored when the schematic is
        // already present.
        if (hasSchematic(name)) return true;
        return loadSchematic(directory, name);
    }

    /**
     * Loads the resource with the same name as the blueprint.
     */
    public boolean loadBlueprintResource(final String resourceName) {
        // The resource and blueprint share a name, so "tower" reads
        // assets/rapidform/blueprints/tower.txt and registers it as "tower".
        return loadBlueprintFromResource(resourceName, resourceName);
    }

    /**
     * Load the blueprint from one or more resource files.
     */
    public boolean loadBlueprintFromResource(final String name, final String... resourceNames) {
        try {
            // Lines from every resource go into this one list in argument order, so the blueprint
            // parses several files as one continuous source.
            final List<String> lines = new LinkedList<String>();

            for (String resourceName : resourceNames) {
                BufferedReader rdr = null;
                try {
                    // A missing resource makes building the reader throw. That is caught here and
                    // returns false at once, so lines already read from earlier files are dropped
                    // and nothing is registered.
                    rdr = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("assets/rapidform/blueprints/" + resourceName + ".txt"), "UTF-8"));
                } catch (Exception e) {
                    LOGGER.warn("Failed to load blueprint=" + resourceName, e);
                    return false;
                }

                String line;
                // readLine strips the line terminators, so each list entry is one line of text
                // without its newline.
                while ((line = rdr.readLine()) != null) {
                    lines.add(line);
                }
                rdr.close();
            }

            // Throws BlueprintExistsException if the name is already taken. This method does not
            // catch it.
            // A source that fails to parse registers nothing and gives false.
            return loadBlueprint(name, lines) != null;
        } catch (IOException e) {
            // A read failure is logged and falls through to return false, with nothing registered.
            LOGGER.error("Failed to readFromNBT blueprint for '" + name + "' " + e.getMessage(), e);
        }

        return false;
    }

    /**
     * Load the schematic from a binary NBT file.
     */
    public boolean loadSchematic(final String directory, final String name) {
        // A duplicate schematic name throws instead of returning false, so callers that may repeat
        // a load should use ensureSchematic.
        if (_schematics.containsKey(name)) throw new BlueprintExistsException("Schematic already registered: " + name);

        // This uses the same two-argument constructor that createBlueprint(int) calls.
        final Blueprint bp = new Blueprint(name, 2);
        // The schematic is stored only if the file was read and converted; on failure the map is
        // unchanged.
        if (bp.loadSchematic(directory, name)) {
            _schematics.put(name, bp);
            return true;
        }

        return false;
    }

    public Blueprint loadBlueprint(final String name, final List<String> source) {
        // This is the exception that loadBlueprintFromResource lets through to its caller.
        if (_blueprints.containsKey(name)) throw new BlueprintExistsException("Blueprint already registered: " + name);

        final Blueprint bp = new Blueprint(name);
        if (bp.load(name, source)) {
            _blueprints.put(name, bp);
            return bp;
        }

        return null;
    }

    /**
     * The blueprint is registered before it is returned, so getBlueprint finds it under its UUID
     * string until removeBlueprint is called.
     */
    public Blueprint createBlueprint() {
        final String name = UUID.randomUUID().toString();
        final Blueprint blueprint = new Blueprint(name);
        _blueprints.put(name, blueprint);
        return blueprint;
    }

    public Blueprint createBlueprint(final int version) {
        final String name = UUID.randomUUID().toString();
        final Blueprint blueprint = new Blueprint(name, version);
        _blueprints.put(name, blueprint);
        return blueprint;
    }

    public boolean hasBlueprint(final String name) {
        return _blueprints.containsKey(name);
    }

    public Blueprint getBlueprint(final String name) {
        return _blueprints.get(name);
    }

    /**
     * Only the blueprint map is touched, and a name that is not present is a no-op.
     */
    public void removeBlueprint(final String name) {
        _blueprints.remove(name);
    }

    public boolean hasSchematic(final String name) {
        return _schematics.containsKey(name);
    }

    public Blueprint getSchematic(final String name) {
        return _schematics.get(name);
    }

    /**
     * It is unchecked, so callers need not declare it, and its private constructor means only this
     * manager creates it.
     */
    public static class BlueprintExistsException extends RuntimeException {
        private BlueprintExistsException(final String msg) {
            super(msg);
        }
    }

    /**
     * The two maps are separate, so a blueprint and a schematic may share a name.
     */
    private final Map<String, Blueprint> _blueprints = new HashMap<>();
    private final Map<String, Blueprint> _schematics = new HashMap<>();

    private static BlueprintManager INSTANCE;

    private static final Logger LOGGER = LogManager.getLogger();

}
