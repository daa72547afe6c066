package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/** Stand-in for the Bukkit server API (not a Minecraft server): a player clicks a face of a block. */
public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final Block clickedBlock;
	private final BlockFace blockFace;
	private Result useClickedBlock = Result.DEFAULT, useItemInHand = Result.DEFAULT;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock, BlockFace blockFace) {
		super(player);
		this.action = action;
		this.clickedBlock = clickedBlock;
		this.blockFace = blockFace;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public BlockFace getBlockFace() {
		return blockFace;
	}

	/**
	 * Both setters only store their result: unlike Bukkit, where a DENY block result makes
	 * isCancelled true, cancellation here comes from Event's own flag alone.
	 */
	public void setUseInteractedBlock(Result useInteractedBlock) {
		this.useClickedBlock = useInteractedBlock;
	}

	public void setUseItemInHand(Result useItemInHand) {
		this.useItemInHand = useItemInHand;
	}
}
