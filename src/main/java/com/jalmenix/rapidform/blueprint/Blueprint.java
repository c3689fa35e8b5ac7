/*
 * Holds a block blueprint: a dictionary mapping symbols to block states with optional tile data,
 * plus stacked layers of symbol rows. Symbols are one character in version 1 and two in version 2.
 * A blueprint is filled from text lines, a schematic or a region of the world. Each path then
 * derives south, west and east dictionaries from the north one, and a priority sorter produces a
 * build order and a bottom-up order. The text and world paths first trim empty bottom layers.
 * Callers turn those orders into block change requests for a chosen facing, and can write the
 * blueprint back to text, either plain or turned half a turn.
 */
package com.jalmenix.rapidform.blueprint;

import com.jalmenix.rapidform.tasks.BCRBlockEntry;
import com.jalmenix.rapidform.tasks.BCRMarker;
import com.jalmenix.rapidform.tasks.BCRSnapshot;
import com.jalmenix.rapidform.tasks.BlockChangeRequest;
import com.jalmenix.rapidform.util.BlockEntry;
import com.jalmenix.rapidform.util.BlockPrioritySorter;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.RegionRecorder;
import com.jalmenix.rapidform.util.RotateTransformer;
import com.jalmenix.rapidform.util.TripleTraverser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSkull;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The north dictionary is the master: every other facing's dictionary is copied and turned from
 * it, so they must be rebuilt whenever it changes.
 */
public class Blueprint {

    /**
     * Return the block entry at column, row, layer.
     *
     * @param facing
     *            Direction that the blueprint is to be operated in when placing
     *            blocks, i.e. which way is the blueprint facing.
     * @param pos
     *            Block position in blueprint coordinates (x = column,
     *            y = layer, z = row).
     * @return BlockEntry from the dictionary for the symbol at column, row,
     *         layer, or null.
     */
    public BlockEntry getBlockEntry(EnumFacing facing, BlockPos pos) {
        // Picks the layer, then the row and column within it. A layer index outside the list
        // throws, while a spot past the end of a short row gives a null symbol and so a null
        // entry.
        ILayer layer = _layers.get(pos.func_177956_o());
        String symbol = layer.get(pos.func_177952_p(), pos.func_177958_n());
        // Null also comes back for reserved symbols such as '?' or ' ', which map to null, so null
        // means the spot is left unspecified.
        return _dictionaries.get(facing).get(symbol);
    }

    public Vec3i getStartOffset() {
        return new Vec3i(_startX, _startY, _startZ);
    }

    public Vec3i getMaxSize() {
        // Width counts symbols, not characters, so version-2 rows of 10 characters give 5.
        return new Vec3i(_maxX, _layers.size(), _maxZ);
    }

    public Iterator<BlockChangeRequest> getPlacementIterator() {
        return _buildOrder.iterator();
    }

    public Iterator<BlockChangeRequest> getPlacementIterator(boolean bottomUp) {
        if (bottomUp) {
            return _bottomUpOrder.iterator();
        }
        return _buildOrder.iterator();
    }

    public int getPlacementCount() {
        // The count includes the start and end markers the sorter puts into the build order, not
        // only block positions.
        return _buildOrder.size();
    }

    public String getName() {
        return _name;
    }

    public int getVersion() {
        return _version;
    }

    public Map<IBlockState, Integer> getBillOfMaterials() {
        Map<IBlockState, Integer> summary = new HashMap<>();
        for (BlockChangeRequest request : _buildOrder) {
            // Markers in the build order hold no position and no block.
            if (request.getPos() == null) continue;
            // The north dictionary is used since every facing holds the same blocks; only their
            // orientation differs.
            BlockEntry entry = getBlockEntry(EnumFacing.NORTH, request.getPos());

            if (entry != null) {
                IBlockState state = entry.getState();
                boolean showInPreview = false;
                if (state instanceof BlockChangeRequest) {
                    showInPreview = ((BlockChangeRequest) state).showInPreview();
                }
                // Spots mapped to the block that '.' stands for are not counted. Keys go through
                // removeFacing, so states that it maps to one state share one count: two copies
                // differing only in facing would then give one key with count 2.
                if (!state.func_177230_c().equals(Blocks.field_150350_a) && !showInPreview) {
                    state = RapidUtils.removeFacing(state);
                    Integer count = summary.get(state);
                    if (count != null) {
                        summary.put(state, count + 1);
                    } else {
                        summary.put(state, 1);
                    }
                }
            }
        }
        return summary;
    }

    /**
     * Package-private constructor, this is built internally.
     *
     * @param name
     *            The name of the blueprint given in the file.
     */
    Blueprint(String name, int version) {
        _name = name;
        _version = version;
    }

    Blueprint(String name) {
        _name = name;
    }

    /**
     * Parse the file.
     *
     * @param source
     *            List of lines of text read from blueprint file.
     */
    boolean load(String name, List<String> source) {
        // Order matters. The dictionary must exist before rows are checked against it, and empty
        // bottom layers must go before the traversal sizes itself from the layer count. Rotated
        // dictionaries copy the finished north one. Any runtime exception, including
        // ParseException and index errors from truncated files, is logged and reported as false.
        try {
            parseSource(source);
            cleanBottomLayers();
            buildRotatedDictionaries();
            buildPlacementList();
            return true;
        } catch (Exception e) {
            LOGGER.error("Failed to parse blueprint '" + name + "' error:" + e, e);
        }
        return false;
    }

    /**
     * Import a schematic file.
     *
     * @param directory
     *            The directory that holds the schematic file.
     * @param schematicName
     *            The name of the schematic file.
     * @return true if the schematic was imported okay.
     */
    public boolean loadSchematic(String directory, String schematicName) {
        // Sets version 2 and its reserved two-character symbols before the importer adds entries;
        // bottom layers are not trimmed on this path.
        initDictionary2();
        try {
            SchematicImporter importer = new SchematicImporter();
            if (!importer.loadSchematic(directory, schematicName, this)) {
                return false;
            }
            buildRotatedDictionaries();
            buildPlacementList();
            return true;
        } catch (Exception e) {
            LOGGER.error("Failed to parse blueprint '{}'", schematicName, e);
        }
        return false;
    }

    public boolean load(World world, BlockPos pos, EnumFacing facing) {
        initDictionary2();

        Blueprinter blueprinter = new Blueprinter();
        // The blueprinter records blocks as seen with the given facing.
        if (!blueprinter.makeBlueprint(world, pos, facing, this)) {
            return false;
        }
        cleanBottomLayers();
        // Turns each entry from the capture facing to north, since derived dictionaries all start
        // from north. Clearing and refilling _dictionary in place also updates the north slot of
        // _dictionaries, which holds the same map object.
        Map<String, BlockEntry> northDict = buildDictionaryForFacing(_dictionary, facing, EnumFacing.NORTH);
        _dictionary.clear();
        _dictionary.putAll(northDict);

        buildRotatedDictionaries();
        buildPlacementList();
        return true;
    }

    public boolean load(World world, BlockPos pos, EnumFacing facing, int left, int right, int up, int down, int depth, IBlockState retainType) {
        initDictionary2();

        Blueprinter blueprinter = new Blueprinter();
        // Same steps as the other world load, but bounded by the given extents; retainType is
        // passed through to the blueprinter.
        if (!blueprinter.makeBlueprint(world, pos, facing, this, left, right, up, down, depth, retainType)) {
            return false;
        }

        cleanBottomLayers();
        Map<String, BlockEntry> northDict = buildDictionaryForFacing(_dictionary, facing, EnumFacing.NORTH);
        _dictionary.clear();
        _dictionary.putAll(northDict);

        buildRotatedDictionaries();
        buildPlacementList();
        return true;
    }

    public void placeBlocks(RotateTransformer transformer, RegionRecorder recorder, EnumFacing facing, List<BlockChangeRequest> blocks) {
        // place our layers
        Iterator<BlockChangeRequest> placementIterator = getPlacementIterator();
        // Walks the sorted build order; start and end markers are copied as marker requests so the
        // grouping from the sorter carries over.
        while (placementIterator.hasNext()) {
            BlockChangeRequest modelPos = placementIterator.next();
            if (modelPos instanceof BlockPrioritySorter.StartContinuousMarker) {
                blocks.add(BCRMarker.START_MARKER);
                continue;
            }
            if (modelPos instanceof BlockPrioritySorter.EndContinuousMarker) {
                blocks.add(BCRMarker.END_MARKER);
                continue;
            }
            // The lookup uses the blueprint position with the facing's dictionary, while the
            // request gets the transformed world position.
            BlockPos worldPos = transformer.transform(modelPos.getPos());
            BlockEntry entry = getBlockEntry(facing, modelPos.getPos());
            // No entry means the blueprint leaves this spot unspecified, so the block recorded
            // before building is put back. With no recording, the spot is only logged and skipped.
            if (entry == null) {
                BlockSnapshot snapshot = recorder.getOriginal(worldPos);
                if (snapshot != null) {
                    blocks.add(new BCRSnapshot(snapshot));
                } else {
                    LOGGER.warn("Pos=" + worldPos + ", has no snapshot and no entry.");
                }
            } else {
                blocks.add(new BCRBlockEntry(worldPos, entry));
            }
        }
    }

    public void placeBottomUpBlocks(RotateTransformer transformer, World world, EnumFacing facing, List<BlockChangeRequest> blocks) {
        // place our layers
        Iterator<BlockChangeRequest> placementIterator = getPlacementIterator(true);
        // Uses the bottom-up order; spots with no entry are dropped rather than restored.
        while (placementIterator.hasNext()) {
            BlockChangeRequest modelPos = placementIterator.next();
            if (modelPos instanceof BlockPrioritySorter.StartContinuousMarker) {
                blocks.add(BCRMarker.START_MARKER);
                continue;
            }
            if (modelPos instanceof BlockPrioritySorter.EndContinuousMarker) {
                blocks.add(BCRMarker.END_MARKER);
                continue;
            }
            BlockPos worldPos = transformer.transform(modelPos.getPos());
            BlockEntry entry = getBlockEntry(facing, modelPos.getPos());
            Block block = world.func_180495_p(worldPos).func_177230_c();
            // A block is queued only when the block already in the world there passes its own
            // check for that position; other spots are left as they are.
            if (entry != null && block.func_176200_f(world, worldPos)) {
                blocks.add(new BCRBlockEntry(worldPos, entry));
            }
        }
    }

    /**
     * A repeated symbol replaces the earlier entry.
     */
    void addDictionaryEntry(String symbol, BlockEntry entry) {
        _dictionary.put(symbol, entry);
    }

    void setStartOffsets(int startX, int startY, int startZ) {
        _startX = startX;
        _startY = startY;
        _startZ = startZ;
    }

    private void initDictionary() {
        // Version-1 reserved symbols: '.' maps to a fixed block state, while '?' and ' ' map to
        // null so their spots get no entry.
        _dictionary.put(".", new BlockEntry(Blocks.field_150350_a.func_176223_P(), null));
        _dictionary.put("?", null);
        _dictionary.put(" ", null);
        // The north slot holds _dictionary itself, not a copy, so later puts into _dictionary show
        // there too.
        _dictionaries.put(EnumFacing.NORTH, _dictionary);
        _version = 1;
    }

    private void initDictionary2() {
        // The same reserved symbols doubled, matching the two-character width of version-2
        // symbols.
        _dictionary.put("..", new BlockEntry(Blocks.field_150350_a.func_176223_P(), null));
        _dictionary.put("??", null);
        _dictionary.put("  ", null);
        _dictionaries.put(EnumFacing.NORTH, _dictionary);
        _version = 2;
    }

    private void parseSource(List<String> source) {
        // Skips leading blank and comment lines; a source with nothing else runs off the end and
        // throws, which load reports.
        int index = 0;
        for (; index < source.size(); index++) {
            if (!lineIsBlank(source.get(index)) && !lineIsComment(source.get(index))) {
                break;
            }
        }

        _version = 1;
        // check for optional version.
        String section = getNextSection(source.get(index));
        // Only a first section whose text starts with 'version' is taken as the tag: '[version=2]'
        // gives the section 'version=2' and the number 2. A value that is not an integer falls
        // back to 1, and a tag with no '=' throws.
        if (section.startsWith("version")) {
            String[] flds = section.split("=");
            _version = parseInt(flds[1], 1);
            // We have a version tag, so skip over it.
            index++;
        }
        // skip any white space or comments.
        for (; index < source.size(); index++) {
            if (!lineIsBlank(source.get(index)) && !lineIsComment(source.get(index))) {
                break;
            }
        }

        // Version tag should be consumed already.
        if (_version == 2) {
            // The version must be known here because reserved symbols, layer type and entry
            // pattern all depend on it.
            initDictionary2();
        } else {
            initDictionary();
        }

        // The dictionary must come before any layer, since each row is checked against it.
        if (!getSection("dictionary", source.get(index))) {
            throw new ParseException("Didn't find dictionary tag in model.  Line:" + source.get(index));
        }

        // we are at the [dictionary] tag, so skip over it.
        index++;
        index = loadDictionary(source, index);
        loadLayers(source, index);
    }

    private int loadDictionary(List<String> source, int index) {
        // Reads entries until the first [layer] tag or the end, and returns the index of that tag.
        // Any other section line reaches the entry parser and fails its pattern.
        while (index < source.size()) {
            if (lineIsBlank(source.get(index)) || lineIsComment(source.get(index))) {
                index++;
                continue;
            }
            if (getSection("layer", source.get(index))) {
                break;
            }
            parseDictionaryEntry(source.get(index).trim());
            index++;
        }
        return index;
    }

    private void loadLayers(List<String> source, int index) {
        // Between layers only blank lines, comments and [layer] tags are allowed; each tag hands
        // over to loadLayer, which stops at the next tag.
        while (index < source.size()) {
            String line = source.get(index);
            if (lineIsBlank(line) || lineIsComment(line)) {
                index++;
                continue;
            }
            if (!getSection("layer", line)) {
                String msg = "Didn't find layer tag in model.  Line:" + line;
                LOGGER.debug(msg);
                // didn't find layer tag
                throw new ParseException(msg);
            }
            // we are at a layer tag.
            index++;
            index = loadLayer(source, index);
        }
    }

    private int loadLayer(List<String> source, int index) {
        // Layers are appended in file order, so the first layer in the file is index 0, the one
        // cleanBottomLayers treats as the bottom.
        ILayer layer = addLayer();
        while (index < source.size()) {
            String line = source.get(index);

            if (lineIsBlank(line) || lineIsComment(line)) {
                index++;
                continue;
            }

            if (getSection("layer", line)) {
                break;
            }

            // A line holding '^' marks the start in this layer at the last row already read. Its
            // column is the marker's index in the trimmed line, halved for version 2 since each
            // symbol spans two characters.
            if (line.indexOf('^') != -1) {
                _startX = line.trim().indexOf('^');
                if (_version == 2) {
                    _startX = _startX / 2;
                }
                _startY = _layers.size() - 1;
                _startZ = layer.getRows().size() - 1;
            } else if (line.indexOf('_') != -1) {
                _startX = line.trim().indexOf('_');
                if (_version == 2) {
                    _startX = _startX / 2;
                }
                _startY = _layers.size() - 2;
                _startZ = layer.getRows().size();
            } else {
                // Rows are trimmed, so leading spaces do not shift columns.
                layer.addRow(line.trim());
            }
            index++;
        }
        return index;
    }

    private void buildRotatedDictionaries() {
        // Each is derived from the north dictionary, so that one must be final first.
        buildDictionaryForFacing(EnumFacing.SOUTH);
        buildDictionaryForFacing(EnumFacing.WEST);
        buildDictionaryForFacing(EnumFacing.EAST);
    }

    private void buildDictionaryForFacing(EnumFacing facing) {
        _dictionaries.put(facing, buildDictionaryForFacing(_dictionary, EnumFacing.NORTH, facing));
    }

    private Map<String, BlockEntry> buildDictionaryForFacing(Map<String, BlockEntry> dictionary, EnumFacing oldFacing, EnumFacing newFacing) {
        Map<String, BlockEntry> newDict = new HashMap<>();
        // Every key of the source is carried over; null values stay null so reserved symbols still
        // resolve.
        for (Map.Entry<String, BlockEntry> entry : dictionary.entrySet()) {
            BlockEntry blockEntry = entry.getValue();
            if (blockEntry != null) {
                Block block = blockEntry.getState().func_177230_c();
                // Skulls keep their state and turn through their tile data instead. A skull entry
                // without tile data gets no key in the new map, so lookups for it return null.
                if (block instanceof BlockSkull) {
                    if (blockEntry.getTileData() != null) {
                        NBTTagCompound newCompound = RapidUtils.rotateSkull(blockEntry.getTileData(), oldFacing, newFacing);
                        newDict.put(entry.getKey(), new BlockEntry(blockEntry.getState(), newCompound));
                    }
                } else {
                    // Other blocks get a turned state and share the same tile data object.
                    IBlockState newState = RapidUtils.rotateState(blockEntry.getState(), oldFacing, newFacing);
                    newDict.put(entry.getKey(), new BlockEntry(newState, blockEntry.getTileData()));
                }
            } else {
                newDict.put(entry.getKey(), null);
            }
        }
        return newDict;
    }

    /**
     * Create the lists of blocks that need to be placed, by traversing every
     * position of the blueprint and letting the priority sorter order them.
     */
    private void buildPlacementList() {
        BlockPrioritySorter sorter = new BlockPrioritySorter();
        // Covers every column, layer and row up to the widest row and the largest row count, so
        // short or missing rows still produce requests, with a null state.
        TripleTraverser traverser = new TripleTraverser(0, _maxX, 0, _layers.size(), 0, _maxZ);
        traverser.setOrder(0, 2, 1);
        for (BlockPos pos : traverser) {
            // States come from the north dictionary; the facing's dictionary is applied only when
            // placing.
            BlockEntry entry = getBlockEntry(EnumFacing.NORTH, pos);
            IBlockState state = entry != null ? entry.getState() : null;
            sorter.add(new BlockChangeRequest(pos, state));
        }

        // The sorter fills both the build order, with its continuous-run markers, and the
        // bottom-up order.
        sorter.flattenTo(_buildOrder);
        sorter.flattenToBottomUp(_bottomUpOrder);
    }

    /**
     * If the bottom layers of the blueprint are all ?'s or spaces then
     * remove them.
     */
    private void cleanBottomLayers() {
        // Bottom up, check each layer to see if it is empty.
        while (_layers.size() > 0) {
            // Index 0 is the bottom layer. A layer counts as empty when every row holds only '?'
            // and spaces, such as '? ?' and '  '. One row with any other character, even '.',
            // stops the trimming.
            ILayer layer = _layers.get(0);
            for (String row : layer.getRows()) {
                String tmp = row.replace('?', ' ');
                tmp = tmp.trim();
                if (tmp.length() > 0) {
                    return;
                }
            }
            _layers.remove(0);
            // Keeps the start height pointing at the same layer after the layers below it are
            // removed.
            _startY--;
        }
    }

    private String getNextSection(String line) {
        // Returns the text between the brackets, or an empty string when the trimmed line is not a
        // section.
        Matcher matcher = SECTION_PATTERN.matcher(line.trim());
        if (matcher.matches()) {
            MatchResult result = matcher.toMatchResult();
            return result.group(1);
        }
        return "";
    }

    private boolean getSection(String tag, String line) {
        Matcher matcher = SECTION_PATTERN.matcher(line.trim());
        if (matcher.matches()) {
            MatchResult result = matcher.toMatchResult();
            String found = result.group(1);
            // Case is ignored, but spaces before ']' stay in the greedy group, so '[layer ]' does
            // not match 'layer'.
            return found.equalsIgnoreCase(tag);
        }
        return false;
    }

    private boolean lineIsBlank(String line) {
        if (line == null || line.length() == 0) {
            return true;
        }
        return line.trim().length() == 0;
    }

    private boolean lineIsComment(String line) {
        // The loops call this only after lineIsBlank has said false, so line is not null here.
        return line.trim().startsWith("#");
    }

    boolean parseDictionaryEntry(String entry) {
        // The groups are: a symbol of one character (two for version 2) from word characters and ,
        // . < > +; then '='; a block name of word characters and colons; an optional '#' with
        // digits; and an optional '%' with the rest as tile data. For example, version 2
        // 'ab=minecraft:stone#1' gives 'ab', 'minecraft:stone', '1' and an empty tile data string.
        Pattern pattern = Pattern.compile("([\\w+,.<>+])=([\\w:]*)#?(\\d*)%?(.*)$");
        if (_version == 2) {
            pattern = Pattern.compile("([\\w+,.<>+]{2})=([\\w:]*)#?(\\d*)%?(.*)$");
        }
        Matcher matcher = pattern.matcher(entry);
        if (matcher.matches()) {
            MatchResult result = matcher.toMatchResult();

            String symbol = result.group(1);
            String blockName = result.group(2);
            String meta = result.group(3);
            String tileData = result.group(4);

            addEntry(entry, symbol, blockName, meta, tileData);
            return true;
        } else {
            String msg = "Failed to parse entry: " + entry + ", version=" + _version + ", pattern=" + pattern;
            LOGGER.debug(msg);
            // Throws rather than returning false, so one bad entry fails the whole load.
            throw new ParseException(msg);
        }
    }

    ILayer addLayer() {
        ILayer layer;
        // The layer type follows the current version, so the version must be set before any layer
        // is added.
        if (_version == 2) {
            layer = new Layer2();
        } else {
            layer = new Layer();
        }

        _layers.add(layer);
        return layer;
    }

    /**
     * Version-1 layer: each character of a row is one symbol.
     */
    class Layer implements ILayer {

        @Override
        public void addRow(String row) {
            for (char c : row.toCharArray()) {
                // Every character must already be in the dictionary, so rows can only be read
                // after the dictionary section.
                if (!_dictionary.containsKey(String.valueOf(c))) {
                    throw new ParseException("Symbol not in dictionary: " + c);
                }
            }
            _rows.add(row);
            // The blueprint's width and depth grow to the longest row and the layer with the most
            // rows.
            if (_rows.size() > _maxZ) {
                _maxZ = _rows.size();
            }
            if (row.length() > _maxX) {
                _maxX = row.length();
            }
        }

        @Override
        public String get(int row, int col) {
            // Spots past the end of a short row or below the last row give null.
            if (row >= _rows.size()) {
                return null;
            }
            String rowStr = _rows.get(row);
            if (col >= rowStr.length()) {
                return null;
            }
            return String.valueOf(rowStr.charAt(col));
        }

        @Override
        public void toText(StringBuilder builder, int y) {
            builder.append("\n[layer]\n");
            int z = 1;
            for (String row : _rows) {
                builder.append(row);
                builder.append("\n");
                // y is the layer index minus one, as emitLayers passes it, and z counts rows from
                // 1. So the marker line lands after row _startZ, matching what loadLayer reads
                // back.
                if (y == _startY && z == _startZ) {
                    for (int i = 0; i < _startX; i++) {
                        builder.append(".");
                    }
                    builder.append("_\n");
                }
                z++;
            }
        }

        @Override
        public void toRotatedText(StringBuilder builder, int y) {
            builder.append("\n[layer]\n");
            // Writing rows last to first, each reversed, turns the layer half a turn to match the
            // south dictionary that toRotatedText writes; the start marker is not written.
            for (int rowIdx = _rows.size() - 1; rowIdx >= 0; rowIdx--) {
                builder.append(new StringBuilder(_rows.get(rowIdx)).reverse());
                builder.append("\n");
            }
        }

        @Override
        public List<String> getRows() {
            return _rows;
        }

        private List<String> _rows = new ArrayList<>();
    }

    /**
     * Version-2 layer: each pair of characters is one symbol.
     */
    class Layer2 implements ILayer {

        @Override
        public void addRow(String row) {
            // An odd trailing character is ignored: a 5-character row has 2 columns, and its last
            // character is never checked or read.
            int numCols = row.length() / 2;
            for (int i = 0; i < numCols; i++) {
                String symbol = row.substring(i * 2, i * 2 + 2);
                if (!_dictionary.containsKey(symbol)) {
                    throw new ParseException("Symbol not in dictionary: " + symbol);
                }
            }
            _rows.add(row);
            if (_rows.size() > _maxZ) {
                _maxZ = _rows.size();
            }
            if (row.length() / 2 > _maxX) {
                _maxX = row.length() / 2;
            }
        }

        @Override
        public String get(int row, int col) {
            if (row >= _rows.size()) {
                return null;
            }
            String rowStr = _rows.get(row);
            if (col >= rowStr.length() / 2) {
                return null;
            }
            return rowStr.substring(col * 2, col * 2 + 2);
        }

        @Override
        public void toText(StringBuilder builder, int y) {
            builder.append("\n[layer]\n");
            int z = 1;
            for (String row : _rows) {
                builder.append(row);
                builder.append("\n");
                if (y == _startY && z == _startZ) {
                    for (int i = 0; i < _startX; i++) {
                        // Two dots per column, so the marker's index halves back to _startX when
                        // read.
                        builder.append("..");
                    }
                    builder.append("_\n");
                }
                z++;
            }
        }

        @Override
        public void toRotatedText(StringBuilder builder, int y) {
            builder.append("\n[layer]\n");
            for (int rowIdx = _rows.size() - 1; rowIdx >= 0; rowIdx--) {
                String row = _rows.get(rowIdx);
                // Reverse the row two characters (one symbol) at a time.
                for (int idx = row.length() / 2 * 2 - 2; idx >= 0; idx -= 2) {
                    builder.append(row.substring(idx, idx + 2));
                }
                builder.append("\n");
            }
        }

        @Override
        public List<String> getRows() {
            return _rows;
        }

        private List<String> _rows = new ArrayList<>();
    }

    private void addEntry(String entry, String symbol, String blockName, String meta, String tileData) {
        symbol = symbol.trim();
        // A symbol longer than two characters is rejected.
        if (symbol == null || symbol.length() > 2) {
            String msg = "Can't parse SYMBOL from: " + entry;
            LOGGER.debug(msg);
            throw new ParseException(msg);
        }

        // Looks the block up by name; null means no such block.
        Block block = Block.func_149684_b(blockName);
        if (block == null) {
            String msg = "Failed to find BLOCK for entry=" + entry;
            LOGGER.debug(msg);
            throw new ParseException(msg);
        }

        IBlockState state;
        // A parsed number selects the state through the block; with none, the block's default
        // state is used. Digits too large for an int, such as '99999999999', fail canParseInt and
        // throw.
        if (meta != null && meta.length() > 0) {
            if (!canParseInt(meta)) {
                String msg = "Can't parse META from: " + entry;
                LOGGER.debug(msg);
                throw new ParseException(msg);
            }
            state = block.func_176203_a(parseInt(meta, 0));
        } else {
            state = block.func_176223_P();
        }

        NBTTagCompound tileNBT = null;
        // Group 4 is an empty string, never null, when there is no '%' part, so a parse is always
        // tried. A failed parse only logs and leaves tile data null.
        if (tileData != null) {
            try {
                tileNBT = JsonToNBT.func_180713_a(tileData);
            } catch (NBTException e) {
                LOGGER.debug("Failed to create NBT from tileData json={}", tileData);
            }
        }
        // A repeated symbol overwrites the earlier entry, including reserved ones the pattern can
        // match, such as '.' or '..'.
        _dictionary.put(symbol, new BlockEntry(state, tileNBT));
    }

    private boolean canParseInt(String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            // NOOP
        }
        return false;
    }

    private int parseInt(String value, int def) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // NOOP
        }
        return def;
    }

    /**
     * Unchecked, so it passes out of the parse steps to load, which catches it.
     */
    private class ParseException extends RuntimeException {

        private ParseException(String msg) {
            super(msg);
        }

        @Override
        public String toString() {
            return "ParseException: " + getMessage();
        }
    }

    @Override
    public String toString() {
        // The plain form writes each entry's own toString.
        return toText(false);
    }

    public String emitBlueprint() {
        // Writes entries as registry name, '#', the state's number and '%' tile data, the form
        // that parseDictionaryEntry reads.
        return toText(true);
    }

    public String emitRotatedBlueprint() {
        return toRotatedText();
    }

    private String toText(boolean asMeta) {
        StringBuilder builder = new StringBuilder();
        if (_version == 2) {
            builder.append("[version=2]\n");
        }
        builder.append("[dictionary]\n");
        emitDictionary(_dictionary, asMeta, builder);
        emitLayers(builder);
        return builder.toString();
    }

    private String toRotatedText() {
        // Half-turned form: the south dictionary with layers rotated to match.
        StringBuilder builder = new StringBuilder("\n");
        if (_version == 2) {
            builder.append("[version=2]\n");
        }
        builder.append("[dictionary]\n");
        emitDictionary(_dictionaries.get(EnumFacing.SOUTH), true, builder);
        emitRotatedLayers(builder);
        return builder.toString();
    }

    private void emitDictionary(Map<String, BlockEntry> dictionary, boolean asMeta, StringBuilder builder) {
        // Keys are sorted so the output order is stable across runs.
        List<String> keys = new ArrayList<>(dictionary.keySet());
        Collections.sort(keys);
        for (String key : keys) {
            BlockEntry value = dictionary.get(key);
            // Reserved symbols are left out since every dictionary sets them up itself.
            if (!isSpecialKey(key)) {
                builder.append(key);
                builder.append("=");
                if (asMeta) {
                    IBlockState state = value.getState();
                    Block block = state.func_177230_c();
                    builder.append(block.getRegistryName());
                    builder.append("#");
                    builder.append(block.func_176201_c(state));
                    if (value.getTileData() != null) {
                        builder.append("%");
                        builder.append(value.getTileData());
                    }
                } else {
                    builder.append(value);
                }
                builder.append("\n");
            }
        }
    }

    private boolean isSpecialKey(String key) {
        if (_version == 1) {
            return key.equals(" ") || key.equals(".") || key.equals("?");
        }
        return key.equals("  ") || key.equals("..") || key.equals("??");
    }

    private void emitLayers(StringBuilder builder) {
        // Starts at -1 so the layer at index i gets y = i - 1, the same shift loadLayer applies to
        // '_' markers.
        int y = -1;
        for (ILayer layer : _layers) {
            layer.toText(builder, y);
            y++;
        }
    }

    private void emitRotatedLayers(StringBuilder builder) {
        int y = -1;
        for (ILayer layer : _layers) {
            layer.toRotatedText(builder, y);
            y++;
        }
    }

    /**
     * 1 or 2; sets symbol width, reserved symbols, layer type and entry pattern.
     */
    private int _version = 1;
    private final String _name;
    /**
     * Widest row in symbols and most rows in any layer, both grown only by addRow.
     */
    private int _maxX = 0;
    private int _maxZ = 0;
    /**
     * Start point in blueprint coordinates, set by marker lines or setStartOffsets.
     */
    private int _startX;
    private int _startY;
    private int _startZ;
    /**
     * The north dictionary, also stored by reference as the NORTH value of _dictionaries.
     */
    private final Map<String, BlockEntry> _dictionary = new HashMap<>();
    private final Map<EnumFacing, Map<String, BlockEntry>> _dictionaries = new HashMap<>();
    private final List<ILayer> _layers = new ArrayList<>();
    /**
     * Both orders are filled by buildPlacementList from the sorter.
     */
    private final List<BlockChangeRequest> _buildOrder = new ArrayList<>();
    private final List<BlockChangeRequest> _bottomUpOrder = new ArrayList<>();
    /**
     * Matches a whole trimmed line of the form '[text]' and captures the text.
     */
    private final static Pattern SECTION_PATTERN = Pattern.compile("^\\[\\s*(.*)\\s*\\]");
    private final static Logger LOGGER = LogManager.getLogger();
}
