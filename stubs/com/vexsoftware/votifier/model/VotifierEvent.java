// Stand-in for Votifier's VotifierEvent: fired by the host when a vote comes in.
package com.vexsoftware.votifier.model;

/**
 * Votifier's own VotifierEvent is a Bukkit Event; this one extends nothing.
 */
public class VotifierEvent {
    private final Vote vote;

    public VotifierEvent(Vote vote) { this.vote = vote; }

    public Vote getVote() { return vote; }
}
