/*
 * Plans a tower as an ordered list of block requests, all within the constructor. After choosing
 * block states from a BlockDictionary set, it lays a solid base, then stacks basement storeys
 * below start and regular storeys from start upward, each four layers tall. Every storey clears
 * its interior, adds a floor layer, a perimeter wall, torches and a 3x3 stairwell placed according
 * to StairLocation. The last regular storey uses the main block as its floor. getBlocks returns
 * the finished list.
 */
package com.jalmenix.rapidform.tasks;

import com.jalmenix.rapidform.util.BlockDictionary;
import com.jalmenix.rapidform.util.BlockHandler;
import com.jalmenix.rapidform.util.BlockMatcher;
import com.jalmenix.rapidform.util.BlockWalker;
import com.jalmenix.rapidform.util.RapidUtils;
import com.jalmenix.rapidform.util.StairBuilder;
import com.jalmenix.rapidform.util.TripleTraverser;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TowerTask extends BlockTask
{
  /**
   * Used for the wall, the stair column and the base, and also as the floor of the top storey.
   */
  private IBlockState _mainState;

  private IBlockState _floorState;

  private IBlockState _stairSlab;

  /**
   * The four torch fields hold either a torch set to each of four directions, or one unchanged
   * state when the set's torch is not a BlockTorch.
   */
  private IBlockState _northTorch;

  private IBlockState _southTorch;

  private IBlockState _eastTorch;

  private IBlockState _westTorch;

  /**
   * EDGE sets the stairwell holeDistance away from the center and clears a passage to it. CENTER
   * puts it at the floor center and clears three rows of air beside it.
   */
  public enum StairLocation
  {
    EDGE,
    CENTER
  }

  /**
   * EDGE moves start by outsideRadius along the player's facing before planning; CENTER uses the
   * clicked block as given.
   */
  public enum ClickLocation
  {
    CENTER,
    EDGE
  }

  public TowerTask(ItemStack wand, EntityPlayer player, BlockPos start, int levels, int basement, boolean expand,
                   int radius, int thickness, BlockDictionary.TYPE type, RapidUtils.Shape shape,
                   ClickLocation clickLocation, StairLocation stairLocation)
  {
    super(player, wand);
    _stairLocation = stairLocation;

    // radius is the outer radius, and the wall is thickness blocks thick. Example:
    // radius 7, thickness 2 gives insideRadius 6 and outsideRadius 7.
    int insideRadius = radius - thickness + 1;
    int outsideRadius = radius;

    if(clickLocation == ClickLocation.EDGE)
    {
      start = start.func_177967_a(player.func_174811_aO(), outsideRadius);
    }
    start = start.func_177984_a();

    // initBlocks has to run first, because setDefaultSetState and every plan method read the
    // states it sets.
    initBlocks(type);
    setDefaultSetState(_mainState);
    // The base lies basement * 4 + 1 below start: four layers per basement plus one for the base
    // itself. With basement 2 that is 9.
    BlockPos center = start.func_177967_a(EnumFacing.DOWN, basement * 4 + 1);
    planLowestFloor(center, insideRadius, outsideRadius, shape);
    // Basement storeys start one layer above the base and climb by four, so the last one ends just
    // below start.
    center = center.func_177981_b(1);

    // do the basements
    for(int ii = 0; ii < basement; ii++)
    {
      planFloor(player, center, insideRadius, outsideRadius, shape, false);
      center = center.func_177981_b(4);
    }

    for(int ii = 0; ii < levels; ii++)
    {
      planFloor(player, start, insideRadius, outsideRadius, shape, (ii == (levels - 1)));
      start = start.func_177981_b(4);
      // With expand, the interior widens by one per regular storey until the wall is two thick.
      // Radius 7 and thickness 3 give insideRadius 5, then 6 after the first storey, and it stays
      // 6.
      if(expand && (insideRadius < (outsideRadius - 1)))
      {
        insideRadius++;
      }
    }
  }

  /**
   * Field initializers run before the constructor body, so _air and _blocks are ready even though
   * they are declared below the constructor.
   */
  private final IBlockState _air = Blocks.field_150350_a.func_176223_P();

  private StairLocation _stairLocation;

  /**
   * Lays the solid bottom slab of the tower.
   */
  private void planLowestFloor(BlockPos center, int insideRadius, int outsideRadius, RapidUtils.Shape shape)
  {
    switch(shape)
    {
      case SQUARE:
        int thick = 1;
        RapidUtils.addFilledBox(center, 0, outsideRadius, thick, null, _mainState, _blocks);
        break;
      case CIRCLE:
        RapidUtils.addFilledCircle(center, 0, outsideRadius, null, _mainState, _blocks);
        break;
      default:
        break;
    }

  }

  /**
   * @param center Center of the floor
   * @param insideRadius Radius of the inside of the wall
   * @param outsideRadius Radius of the outside of the wall
   * @param top Is this the top floor?
   */
  private void planFloor(EntityPlayer player, BlockPos center, int insideRadius, int outsideRadius,
                         RapidUtils.Shape shape, boolean top)
  {
    // compute stair-hole location
    int thick = outsideRadius - insideRadius;
    if(thick < 2)
    {
      // ensure we always have at least 2 thick
      thick = 2;
    }
    // holeDistance sits thick inside outsideRadius. outsideRadius 7 with insideRadius 6 raises
    // thick from 1 to 2 and gives 5.
    int holeDistance = outsideRadius - thick;

    // calc distance center for a circle to keep edge open
    if(shape == RapidUtils.Shape.CIRCLE)
    {
      // For a circle, the value above is replaced. outsideRadius 7 gives round(4.949 - 1) - 1 = 4
      // - 1 = 3.
      holeDistance = (int) Math.round(outsideRadius * .707 - 1) - 1;
    }

    // stairwell in the middle of the floor
    if(_stairLocation == StairLocation.CENTER)
    {
      holeDistance = 0;
    }

    // compute the stairwell center
    BlockPos stairCenter = computeStairwellCenter(player, center, holeDistance);

    // Any other shape plans no floor, but it still gets torches, stairwell walls, the column and
    // the stairs below.
    switch(shape)
    {
      case SQUARE:
        planSquareFloor(center, stairCenter, insideRadius, outsideRadius, top);
        break;
      case CIRCLE:
        planCircleFloor(center, stairCenter, insideRadius, outsideRadius, top);
        break;
      default:
        break;
    }

    placeTorches(center, insideRadius);

    // add the stairwell walls
    buildStairwellSides(stairCenter, _blocks);

    // punch a hole in the outside wall to stairs
    if(_stairLocation == StairLocation.EDGE)
    {
      // Handler clears a band three blocks wide and two layers high at each point of the line from
      // center to stairCenter.
      RapidUtils.drawXZLine(center, stairCenter, true, new Handler(player.func_174811_aO()));
    }

    // central column the stairs wind around
    for(int ii = 0; ii < 4; ii++)
    {
      // The column fills stairCenter and the three layers above it, the full storey height.
      _blocks.add(new BlockChangeRequest(stairCenter.func_177981_b(ii), _mainState));
    }
    BlockWalker walker = new BlockWalker(stairCenter, false, player.func_174811_aO());
    // Both counts are -1, so the slab rotation starts one step against forward and one against
    // strafeLeft from the stairwell center.
    walker.forward(-1).strafeLeft(-1);
    StairBuilder builder;
    if(_stairLocation == StairLocation.EDGE)
    {
      builder = new StairBuilder();
      builder.buildSlabRotation(walker.getPos(), player.func_174811_aO().func_176735_f(), _blocks, _stairSlab);
    }
    else if(_stairLocation == StairLocation.CENTER)
    {
      // stairwell in the middle
      builder = new StairBuilder();
      EnumFacing leftFacing = player.func_174811_aO().func_176735_f();
      // CENTER starts the rotation two further along leftFacing and passes the facing itself
      // rather than leftFacing.
      builder.buildSlabRotation(walker.getPos().func_177967_a(leftFacing, 2), player.func_174811_aO(), _blocks, _stairSlab);
      BlockWalker stairs = new BlockWalker(stairCenter.func_177967_a(player.func_174811_aO().func_176734_d(), 2),
                                           player.func_174811_aO());
      // Three rows from stairs.getRow(1, 1), each one layer above the last through up(), are set
      // to air.
      for(int ii = 0; ii < 3; ii++)
      {
        BlockPos[] poses = stairs.getRow(1, 1);
        for(BlockPos pos : poses)
        {
          _blocks.add(new BlockChangeRequest(pos, _air));
        }
        stairs.up();
      }

    }
  }

  private void planSquareFloor(BlockPos center, BlockPos stairCenter, int insideRadius, int outsideRadius, boolean top)
  {
    // The matcher covers the 3x3 stairwell column, four layers tall, and is handed to every fill
    // on this storey.
    StairwellMatcher matcher = new StairwellMatcher(stairCenter, 4);

    // Layers 0 to 2 get air out to insideRadius - 1, layer 3 gets the floor, and the wall runs
    // from insideRadius to outsideRadius over all four layers.
    RapidUtils.addFilledBox(center, 0, insideRadius - 1, 3, matcher, _air, _blocks);
    IBlockState floor = (top) ? _mainState : _floorState;
    RapidUtils.addFilledBox(center.func_177981_b(3), 0, insideRadius - 1, 1, matcher, floor, _blocks);

    // add the perimeter wall
    RapidUtils.addFilledBox(center, insideRadius, outsideRadius, 4, matcher, _mainState, _blocks);

  }

  /**
   * @param top Is this the top floor?
   */
  private void planCircleFloor(BlockPos center, BlockPos stairCenter, int insideRadius, int outsideRadius, boolean top)
  {
    StairwellMatcher matcher = new StairwellMatcher(stairCenter, 4);

    // Unlike the square plan, the interior here reaches insideRadius itself. addFilledCircle takes
    // no height, so each layer is a separate call.
    for(int ii = 0; ii < 3; ii++)
    {
      RapidUtils.addFilledCircle(center.func_177981_b(ii), 0, insideRadius, matcher, _air, _blocks);
    }

    IBlockState floor = (top) ? _mainState : _floorState;
    RapidUtils.addFilledCircle(center.func_177981_b(3), 0, insideRadius, matcher, floor, _blocks);

    // add the perimeter wall
    for(int ii = 0; ii < 4; ii++)
    {
      RapidUtils.addFilledCircle(center.func_177981_b(ii), insideRadius, outsideRadius, matcher, _mainState, _blocks);
    }
  }

  /**
   * The parameter named thick receives holeDistance. The same count is walked forward and to the
   * left, so 0 keeps the center and 3 moves three each way.
   */
  private BlockPos computeStairwellCenter(EntityPlayer player, BlockPos center, int thick)
  {
    BlockWalker walker = new BlockWalker(center, false, player.func_174811_aO());
    walker.forward(thick).strafeLeft(thick);
    return walker.getPos();
  }

  /**
   * Builds four walls around the 3x3 column, each over y to y + 4. On each z side the wall is two
   * deep and spans x - 1 to x + 2; on each x side it spans z - 1 to z + 2. Whether upper bounds
   * are included depends on TripleTraverser.
   */
  private void buildStairwellSides(BlockPos center, Collection<BlockChangeRequest> blocks)
  {
    // build stairwell sides
    TripleTraverser traverser = new TripleTraverser(center.func_177958_n() - 1, center.func_177958_n() + 2,
                                                    center.func_177956_o(), center.func_177956_o() + 4,
                                                    center.func_177952_p() - 2, center.func_177952_p() - 1);
    for(BlockPos sidePos : traverser)
    {
      _blocks.add(new BlockChangeRequest(sidePos, _mainState));
    }

    traverser = new TripleTraverser(center.func_177958_n() - 1, center.func_177958_n() + 2, center.func_177956_o(),
                                    center.func_177956_o() + 4, center.func_177952_p() + 2, center.func_177952_p() + 3);
    for(BlockPos sidePos : traverser)
    {
      _blocks.add(new BlockChangeRequest(sidePos, _mainState));
    }

    traverser = new TripleTraverser(center.func_177958_n() - 2, center.func_177958_n() - 1, center.func_177956_o(),
                                    center.func_177956_o() + 4, center.func_177952_p() - 1, center.func_177952_p() + 2);
    for(BlockPos sidePos : traverser)
    {
      _blocks.add(new BlockChangeRequest(sidePos, _mainState));
    }

    traverser = new TripleTraverser(center.func_177958_n() + 2, center.func_177958_n() + 3, center.func_177956_o(),
                                    center.func_177956_o() + 4, center.func_177952_p() - 1, center.func_177952_p() + 2);
    for(BlockPos sidePos : traverser)
    {
      _blocks.add(new BlockChangeRequest(sidePos, _mainState));
    }
  }

  /**
   * Each torch state goes opposite its facing value: the SOUTH torch is placed radius - 1 toward
   * NORTH, and likewise for the others. Null states are skipped.
   */
  private void placeTorches(BlockPos center, int radius)
  {
    BlockPos torchPos = center.func_177984_a();

    if(_southTorch != null)
    {
      BlockPos southPos = torchPos.func_177967_a(EnumFacing.NORTH, radius - 1);
      _blocks.add(new BlockChangeRequest(southPos, _southTorch));
    }
    if(_northTorch != null)
    {
      BlockPos northPos = torchPos.func_177967_a(EnumFacing.SOUTH, radius - 1);
      _blocks.add(new BlockChangeRequest(northPos, _northTorch));

    }
    if(_eastTorch != null)
    {
      BlockPos eastPos = torchPos.func_177967_a(EnumFacing.WEST, radius - 1);
      _blocks.add(new BlockChangeRequest(eastPos, _eastTorch));

    }
    if(_westTorch != null)
    {
      BlockPos westPos = torchPos.func_177967_a(EnumFacing.EAST, radius - 1);
      _blocks.add(new BlockChangeRequest(westPos, _westTorch));

    }
  }

  /**
   * Each line position yields six air requests: the position itself and its neighbours along
   * func_176735_f and func_176746_e of the facing, each at two layers.
   */
  private class Handler implements BlockHandler
  {
    private final EnumFacing _leftFacing;
    
    private final EnumFacing _rightFacing;

    Handler(EnumFacing facing)
    {
      _leftFacing = facing.func_176735_f();
      _rightFacing = facing.func_176746_e();
    }

    @Override
    public void handle(BlockPos pos)
    {
      BlockPos leftPos = pos.func_177972_a(_leftFacing);
      _blocks.add(new BlockChangeRequest(leftPos, _air));
      _blocks.add(new BlockChangeRequest(leftPos.func_177984_a(), _air));
      _blocks.add(new BlockChangeRequest(pos, _air));
      _blocks.add(new BlockChangeRequest(pos.func_177984_a(), _air));
      
      BlockPos rightPos = pos.func_177972_a(_rightFacing);
      _blocks.add(new BlockChangeRequest(rightPos, _air));      
      _blocks.add(new BlockChangeRequest(rightPos.func_177984_a(), _air));
    }
  }


  /**
   * Matches positions inside the 3x3 stairwell column.
   */
  private class StairwellMatcher implements BlockMatcher
  {
    private final int xMin;

    private final int xMax;

    private final int yMin;

    private final int yMax;

    private final int zMin;

    private final int zMax;

    /**
     * Bounds are inclusive: x and z span center ±1, and y spans height layers. Center y 64 with
     * height 4 matches 64 to 67.
     */
    StairwellMatcher(BlockPos center, int height)
    {
      xMin = center.func_177958_n() - 1;
      xMax = center.func_177958_n() + 1;
      yMin = center.func_177956_o();
      yMax = center.func_177956_o() + height - 1;
      zMin = center.func_177952_p() - 1;
      zMax = center.func_177952_p() + 1;
    }

    @Override
    public boolean matches(BlockPos pos)
    {
      return ((xMin <= pos.func_177958_n()) && (pos.func_177958_n() <= xMax) && (yMin <= pos.func_177956_o())
          && (pos.func_177956_o() <= yMax) && (zMin <= pos.func_177952_p()) && (pos.func_177952_p() <= zMax));
    }
  }

  /**
   * For a BlockTorch, four copies are made with field_176596_a set to NORTH, SOUTH, EAST and WEST.
   * Any other torch block is used unchanged for all four.
   */
  private void initBlocks(BlockDictionary.TYPE type)
  {
    BlockDictionary dict = BlockDictionary.getInstance();
    BlockDictionary.BlockSet blocks = dict.getBlockSet(type);
    _mainState = blocks.getBlock();
    _floorState = blocks.getFloor();
    IBlockState torch = blocks.getTorch();

    if(torch.func_177230_c() instanceof BlockTorch)
    {
      _northTorch = torch.func_177226_a(BlockTorch.field_176596_a, EnumFacing.NORTH);
      _southTorch = torch.func_177226_a(BlockTorch.field_176596_a, EnumFacing.SOUTH);
      _eastTorch = torch.func_177226_a(BlockTorch.field_176596_a, EnumFacing.EAST);
      _westTorch = torch.func_177226_a(BlockTorch.field_176596_a, EnumFacing.WEST);
    }
    else
    {
      _northTorch = torch;
      _southTorch = torch;
      _eastTorch = torch;
      _westTorch = torch;
    }

    _stairSlab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M,
                                                                  BlockStoneSlab.EnumType.STONE);
  }

  @Override
  public List<BlockChangeRequest> getBlocks()
  {
    // Returns the live list, so callers see the planned requests directly rather than a copy.
    return _blocks;
  }

  private LinkedList<BlockChangeRequest> _blocks = new LinkedList<BlockChangeRequest>();

  private static final Logger LOGGER = LogManager.getLogger();
}
